/*
 * Exposes a DocumentResourceConfigRepository as a ResourceConfigurationRepository of
 * DocumentResourceConfigEntity for Dagger. get resolves the concrete repository from its provider,
 * and provideResourceConfigRepository passes it to DocumentCaptureModule, which returns the
 * generic-typed repository; a null return throws a NullPointerException. Code that asks for the
 * generic interface therefore receives whatever the module builds from the concrete repository.
 */
package com.renbelia.mobile.android.documentcapture.di;

import com.renbelia.mobile.android.documentcapture.data.DocumentResourceConfigRepository;
import com.renbelia.mobile.android.yotisdkcore.core.data.ResourceConfigurationRepository;
import com.renbelia.mobile.android.yotisdkcore.feature.documentcapture.domain.DocumentResourceConfigEntity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * The factory is declared with the full generic type, so it serves only requests for
 * ResourceConfigurationRepository parameterized with DocumentResourceConfigEntity.
 */
public final class ResourceConfigRepositoryFactory implements
        Factory<ResourceConfigurationRepository<DocumentResourceConfigEntity>> {

    private final DocumentCaptureModule module;
    private final Provider<DocumentResourceConfigRepository> sourceProvider;

    public ResourceConfigRepositoryFactory(DocumentCaptureModule module,
                                           Provider<DocumentResourceConfigRepository> sourceProvider) {
        this.module = module;
        this.sourceProvider = sourceProvider;
    }

    public static ResourceConfigRepositoryFactory create(DocumentCaptureModule module,
                                                         Provider<DocumentResourceConfigRepository> sourceProvider) {
        return new ResourceConfigRepositoryFactory(module, sourceProvider);
    }

    public static ResourceConfigurationRepository<DocumentResourceConfigEntity> provideResourceConfigRepository(
            DocumentCaptureModule module,
            DocumentResourceConfigRepository repository
    ) {
        return Preconditions.checkNotNull(
                module.provideResourceConfigRepository(repository),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public ResourceConfigurationRepository<DocumentResourceConfigEntity> get() {
        return provideResourceConfigRepository(module, sourceProvider.get());
    }
}
