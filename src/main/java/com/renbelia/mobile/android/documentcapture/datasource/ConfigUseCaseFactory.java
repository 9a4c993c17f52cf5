/*
 * Builds a GetScanConfigurationUseCase through the Dagger Factory interface. The constructor
 * stores a provider of DocumentConfigSource, and each get call pulls a source from that provider
 * and hands it to newInstance, which calls the use case constructor.
 */
package com.renbelia.mobile.android.documentcapture.datasource;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Factory class to create a document capture usecase
 *
 * @see GetScanConfigurationUseCase
 */
public final class ConfigUseCaseFactory implements Factory<GetScanConfigurationUseCase> {

    private final Provider<DocumentConfigSource> configurationRepositoryProvider;

    public ConfigUseCaseFactory(Provider<DocumentConfigSource> configurationRepositoryProvider) {
        this.configurationRepositoryProvider = configurationRepositoryProvider;
    }

    public static ConfigUseCaseFactory create(Provider<DocumentConfigSource> configurationRepositoryProvider) {
        return new ConfigUseCaseFactory(configurationRepositoryProvider);
    }

    public static GetScanConfigurationUseCase newInstance(DocumentConfigSource configurationRepository) {
        return new GetScanConfigurationUseCase(configurationRepository);
    }

    @Override
    public GetScanConfigurationUseCase get() {
        // The provider is asked on every call, so whether successive use cases share one source
        // depends on how that provider is scoped.
        return newInstance(configurationRepositoryProvider.get());
    }
}
