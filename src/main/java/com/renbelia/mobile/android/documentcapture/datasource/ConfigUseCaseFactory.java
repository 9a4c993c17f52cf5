package com.renbelia.mobile.android.documentcapture.datasource;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Factory class to create a document capture usecase
 *
 * @see GetScanConfigurationUseCase
 */
public final class ConfigUseCaseFactory implements Factory<GetScanConfigurationUseCase> {

    private final Provider<DocumentConfigSource> serviceProvider;

    public ConfigUseCaseFactory(Provider<DocumentConfigSource> serviceProvider) {
        this.serviceProvider = serviceProvider;
    }

    public static ConfigUseCaseFactory create(Provider<DocumentConfigSource> serviceProvider) {
        return new ConfigUseCaseFactory(serviceProvider);
    }

    public static GetScanConfigurationUseCase newInstance(DocumentConfigSource service) {
        return new GetScanConfigurationUseCase(service);
    }

    @Override
    public GetScanConfigurationUseCase get() {
        return newInstance(serviceProvider.get());
    }
}
