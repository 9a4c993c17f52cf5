/*
 * Builds the SessionConfigurationEntityToViewDataMapper from a document mapper and a liveness
 * mapper, each obtained through a Provider. Dagger's Factory extends Provider, so the factories
 * for the document and liveness mappers can serve as these providers. A single get() call can then
 * build the whole chain of mappers.
 */
package com.renbelia.mobile.android.yotisdkcore.stepTracker.view;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SessionConfigurationEntityToViewDataMapper_Factory
        implements Factory<SessionConfigurationEntityToViewDataMapper> {
    /**
     * These are stored as providers rather than as mappers, so no mapper is built until get() is
     * called.
     */
    private final Provider<DocumentResourceConfigEntityToViewDataMapper>
            documentResourceMapperProvider;
    private final Provider<LivenessResourceConfigEntityToViewDataMapper>
            livenessResourceMapperProvider;

    public SessionConfigurationEntityToViewDataMapper_Factory(
            Provider<DocumentResourceConfigEntityToViewDataMapper> documentResourceMapperProvider,
            Provider<LivenessResourceConfigEntityToViewDataMapper> livenessResourceMapperProvider) {
        this.documentResourceMapperProvider = documentResourceMapperProvider;
        this.livenessResourceMapperProvider = livenessResourceMapperProvider;
    }

    public static SessionConfigurationEntityToViewDataMapper_Factory create(
            Provider<DocumentResourceConfigEntityToViewDataMapper> documentResourceMapperProvider,
            Provider<LivenessResourceConfigEntityToViewDataMapper> livenessResourceMapperProvider) {
        return new SessionConfigurationEntityToViewDataMapper_Factory(
                documentResourceMapperProvider,
                livenessResourceMapperProvider);
    }

    public static SessionConfigurationEntityToViewDataMapper newInstance(
            DocumentResourceConfigEntityToViewDataMapper documentResourceMapper,
            LivenessResourceConfigEntityToViewDataMapper livenessResourceMapper) {
        return new SessionConfigurationEntityToViewDataMapper(documentResourceMapper,
                livenessResourceMapper);
    }

    @Override
    public SessionConfigurationEntityToViewDataMapper get() {
        // Each call asks both providers for a mapper and wraps the results in a new
        // SessionConfigurationEntityToViewDataMapper. The document mapper goes first, as the
        // constructor expects; whether it is fresh each time depends on the provider's binding.
        return newInstance(documentResourceMapperProvider.get(),
                livenessResourceMapperProvider.get());
    }
}
