/*
 * Turns a ScanConfigurationRepository into the DocumentConfigSource for Dagger. get resolves the
 * repository from its provider and passes it to provideDocumentSource, which lets
 * DocumentCaptureModule build the source and fails if the module returns null. It yields the
 * DocumentConfigSource type that ConfigUseCaseFactory takes a provider of.
 */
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
    private final Provider<ScanConfigurationRepository> repositoryProvider;

    public DocumentSourceFactory(DocumentCaptureModule module,
                                 Provider<ScanConfigurationRepository> repositoryProvider) {
        this.module = module;
        this.repositoryProvider = repositoryProvider;
    }

    public static DocumentSourceFactory create(DocumentCaptureModule module,
                                               Provider<ScanConfigurationRepository> repositoryProvider) {
        return new DocumentSourceFactory(module, repositoryProvider);
    }

    public static DocumentConfigSource provideDocumentSource(DocumentCaptureModule module,
                                                             ScanConfigurationRepository repository) {
        // The module decides whether the repository itself or another object is returned as the
        // source; a null result throws a NullPointerException here.
        return Preconditions.checkNotNull(
                module.provideDocumentConfigSource(repository),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public DocumentConfigSource get() {
        return provideDocumentSource(module, repositoryProvider.get());
    }
}
