/*
 * This Dagger factory for UploadRepository keeps three providers: the upload service, the document
 * entity mapper and the remote exception mapper. get() resolves all three in that order and hands
 * them to newInstance, which passes them to the repository's constructor in the same order. Every
 * get() builds a new repository; whether its collaborators are shared is up to the providers.
 * create builds the factory from the providers, and newInstance builds a repository from ready
 * instances.
 */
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

    private final Provider<DocumentUploadService> documentUploadServiceProvider;
    private final Provider<DocumentEntityMapper> documentEntityMapperProvider;
    private final Provider<RemoteExceptionToEntityMapper> exceptionToEntityMapperProvider;

    public UploadRepositoryFactory(
            Provider<DocumentUploadService> documentUploadServiceProvider,
            Provider<DocumentEntityMapper> documentEntityMapperProvider,
            Provider<RemoteExceptionToEntityMapper> exceptionToEntityMapperProvider) {
        this.documentUploadServiceProvider = documentUploadServiceProvider;
        this.documentEntityMapperProvider = documentEntityMapperProvider;
        this.exceptionToEntityMapperProvider = exceptionToEntityMapperProvider;
    }

    public static UploadRepositoryFactory create(
            Provider<DocumentUploadService> documentUploadServiceProvider,
            Provider<DocumentEntityMapper> documentEntityMapperProvider,
            Provider<RemoteExceptionToEntityMapper> exceptionToEntityMapperProvider) {
        return new UploadRepositoryFactory(documentUploadServiceProvider,
                documentEntityMapperProvider,
                exceptionToEntityMapperProvider);
    }

    public static UploadRepository newInstance(
            DocumentUploadService documentUploadService,
            DocumentEntityMapper documentEntityMapper,
            RemoteExceptionToEntityMapper exceptionToEntityMapper) {
        return new UploadRepository(documentUploadService, documentEntityMapper, exceptionToEntityMapper);
    }

    @Override
    public UploadRepository get() {
        // The order of the arguments must match UploadRepository's constructor: service, then
        // entity mapper, then exception mapper; the three types differ, so a swap does not
        // compile.
        return newInstance(
                documentUploadServiceProvider.get(),
                documentEntityMapperProvider.get(),
                exceptionToEntityMapperProvider.get());
    }
}
