package com.renbelia.mobile.android.documentcapture.di;

import com.renbelia.mobile.android.documentcapture.data.ScanConfigurationRepository;
import com.renbelia.mobile.android.documentcapture.datasource.DocumentConfigSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Factory class to provide a document config source backed by a
 * {@link ScanConfigurationRepository}.
 *
 * @see DocumentConfigSource
 */
public final class DocumentSourceFactory implements Factory<DocumentConfigSource> {

    private final DocumentCaptureModule module;
    private final Provider<ScanConfigurationRepository> sourceProvider;

    public DocumentSourceFactory(DocumentCaptureModule module,
                                 Provider<ScanConfigurationRepository> sourceProvider) {
        this.module = module;
        this.sourceProvider = sourceProvider;
    }

    public static DocumentSourceFactory create(DocumentCaptureModule module,
                                               Provider<ScanConfigurationRepository> remoteServiceProvider) {
        return new DocumentSourceFactory(module, remoteServiceProvider);
    }

    public static DocumentConfigSource provideDocumentSource(DocumentCaptureModule module,
                                                             ScanConfigurationRepository remoteService) {
        return Preconditions.checkNotNull(
                module.provideDocumentConfigSource(remoteService),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public DocumentConfigSource get() {
        return provideDocumentSource(module, sourceProvider.get());
    }
}
