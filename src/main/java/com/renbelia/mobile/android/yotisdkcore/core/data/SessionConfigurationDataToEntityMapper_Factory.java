/*
 * Builds SessionConfigurationDataToEntityMapper instances for Dagger from two providers, one for
 * the document-resource mapper and one for the liveness-resource mapper. get() reads both
 * providers only when it is called and hands the results to newInstance. Whether the mappers are
 * shared or new each time is decided by how those providers are bound, not here. create only wraps
 * the constructor, so building the factory does no work.
 */
package com.renbelia.mobile.android.yotisdkcore.core.data;

import com.renbelia.mobile.android.yotisdkcore.feature.documentcapture.data.DocumentResourceConfigurationToEntityMapper;
import com.renbelia.mobile.android.yotisdkcore.feature.zoomLiveness.data.LivenessResourceConfigurationToEntityMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SessionConfigurationDataToEntityMapper_Factory implements Factory<SessionConfigurationDataToEntityMapper> {
    private final Provider<DocumentResourceConfigurationToEntityMapper> documentResourceMapperProvider;

    private final Provider<LivenessResourceConfigurationToEntityMapper> livenessResourceMapperProvider;

    public SessionConfigurationDataToEntityMapper_Factory(Provider<DocumentResourceConfigurationToEntityMapper> documentResourceMapperProvider, Provider<LivenessResourceConfigurationToEntityMapper> livenessResourceMapperProvider) {
        this.documentResourceMapperProvider = documentResourceMapperProvider;
        this.livenessResourceMapperProvider = livenessResourceMapperProvider;
    }

    @Override
    public SessionConfigurationDataToEntityMapper get() {
        // The document provider is read before the liveness provider, in the order the constructor
        // takes its parameters.
        return newInstance(documentResourceMapperProvider.get(), livenessResourceMapperProvider.get());
    }

    public static SessionConfigurationDataToEntityMapper_Factory create(Provider<DocumentResourceConfigurationToEntityMapper> documentResourceMapperProvider, Provider<LivenessResourceConfigurationToEntityMapper> livenessResourceMapperProvider) {
        return new SessionConfigurationDataToEntityMapper_Factory(documentResourceMapperProvider, livenessResourceMapperProvider);
    }

    /**
     * Static path for callers that already hold both mapper instances, skipping the providers
     * entirely.
     */
    public static SessionConfigurationDataToEntityMapper newInstance(DocumentResourceConfigurationToEntityMapper documentResourceMapper, LivenessResourceConfigurationToEntityMapper livenessResourceMapper) {
        return new SessionConfigurationDataToEntityMapper(documentResourceMapper, livenessResourceMapper);
    }
}
