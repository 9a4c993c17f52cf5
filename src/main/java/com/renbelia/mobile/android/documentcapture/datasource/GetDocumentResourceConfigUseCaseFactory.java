/*
 * This Dagger factory builds a GetDocumentResourceConfigUseCase around a repository of document
 * resource configuration. create wraps a provider of that repository. Each call to get() asks the
 * provider for a repository and passes it to newInstance, so every call yields a new use case, and
 * whether the repository is shared depends on the provider. newInstance lets code that already
 * holds a repository build the use case without the factory.
 */
package com.renbelia.mobile.android.documentcapture.datasource;

import com.renbelia.mobile.android.yotisdkcore.core.data.ResourceConfigurationRepository;
import com.renbelia.mobile.android.yotisdkcore.feature.documentcapture.domain.DocumentResourceConfigEntity;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Factory class to create a document resource config usecase
 *
 * @see GetDocumentResourceConfigUseCase
 */
public final class GetDocumentResourceConfigUseCaseFactory implements Factory<GetDocumentResourceConfigUseCase> {

    private final Provider<ResourceConfigurationRepository<DocumentResourceConfigEntity>>
            repositoryProvider;

    public GetDocumentResourceConfigUseCaseFactory(
            Provider<ResourceConfigurationRepository<DocumentResourceConfigEntity>> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    public static GetDocumentResourceConfigUseCaseFactory create(
            Provider<ResourceConfigurationRepository<DocumentResourceConfigEntity>>
                    repositoryProvider) {
        return new GetDocumentResourceConfigUseCaseFactory(repositoryProvider);
    }

    public static GetDocumentResourceConfigUseCase newInstance(
            ResourceConfigurationRepository<DocumentResourceConfigEntity> repository) {
        return new GetDocumentResourceConfigUseCase(repository);
    }

    @Override
    public GetDocumentResourceConfigUseCase get() {
        return newInstance(repositoryProvider.get());
    }
}
