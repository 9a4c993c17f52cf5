package com.renbelia.mobile.android.documentcapture.datasource;

import com.renbelia.mobile.android.documentcapture.data.DocumentEntityMapper;
import com.renbelia.mobile.android.documentcapture.data.remote.DocumentUploadService;
import com.renbelia.mobile.android.remote.exception.RemoteExceptionToEntityMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Factory class to create a {@link UploadRepository}.
 */
public final class UploadRepositoryFactory implements Factory<UploadRepository> {

    private final Provider<DocumentUploadService> remoteSourceProvider;
    private final Provider<DocumentEntityMapper> localSourceProvider;
    private final Provider<RemoteExceptionToEntityMapper> mapperProvider;

    public UploadRepositoryFactory(
            Provider<DocumentUploadService> remoteSourceProvider,
            Provider<DocumentEntityMapper> localSourceProvider,
            Provider<RemoteExceptionToEntityMapper> mapperProvider) {
        this.remoteSourceProvider = remoteSourceProvider;
        this.localSourceProvider = localSourceProvider;
        this.mapperProvider = mapperProvider;
    }

    public static UploadRepositoryFactory create(
            Provider<DocumentUploadService> remoteSourceProvider,
            Provider<DocumentEntityMapper> localSourceProvider,
            Provider<RemoteExceptionToEntityMapper> mapperProvider) {
        return new UploadRepositoryFactory(remoteSourceProvider,
                localSourceProvider,
                mapperProvider);
    }

    public static UploadRepository newInstance(
            DocumentUploadService remoteSource,
            DocumentEntityMapper localSource,
            RemoteExceptionToEntityMapper mapper) {
        return new UploadRepository(remoteSource, localSource, mapper);
    }

    @Override
    public UploadRepository get() {
        return newInstance(
                remoteSourceProvider.get(),
                localSourceProvider.get(),
                mapperProvider.get());
    }
}
