/*
 * Builds DocumentResourceConfigEntityToViewDataMapper objects for Dagger's Provider-based wiring.
 * It holds one Provider for each of the mapper's five constructor arguments. Each get() call pulls
 * a value from every provider and passes the values to newInstance, which calls the mapper's
 * constructor. create and the public constructor are interchangeable ways to build the factory.
 * newInstance can also be called directly with ready-made values, which skips the providers
 * altogether.
 */
package com.renbelia.mobile.android.yotisdkcore.stepTracker.view;

import com.renbelia.mobile.android.common.ui.components.utils.IDemonymProvider;
import com.renbelia.mobile.android.remote.model.Session;
import com.renbelia.mobile.android.yotisdkcore.core.view.FeatureLauncherFactory;
import com.renbelia.mobile.android.yotisdkcore.feature.documentcapture.view.DocumentTypeEntityToViewDataMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DocumentResourceConfigEntityToViewDataMapper_Factory
        implements Factory<DocumentResourceConfigEntityToViewDataMapper> {
    /**
     * get() matches these provider fields to the mapper constructor by position, not by name.
     * Adding or reordering a dependency therefore means changing the fields, both parameter lists
     * and the newInstance call together.
     */
    private final Provider<FeatureLauncherFactory> launcherFactoryProvider;
    private final Provider<DocumentTypeEntityToViewDataMapper> documentTypeMapperProvider;
    private final Provider<StepIndexCalculator> stepIndexCalculatorProvider;
    private final Provider<IDemonymProvider> demonymProvider;
    private final Provider<Session> sessionProvider;

    public DocumentResourceConfigEntityToViewDataMapper_Factory(
            Provider<FeatureLauncherFactory> launcherFactoryProvider,
            Provider<DocumentTypeEntityToViewDataMapper> documentTypeMapperProvider,
            Provider<StepIndexCalculator> stepIndexCalculatorProvider,
            Provider<IDemonymProvider> demonymProvider,
            Provider<Session> sessionProvider) {
        this.launcherFactoryProvider = launcherFactoryProvider;
        this.documentTypeMapperProvider = documentTypeMapperProvider;
        this.stepIndexCalculatorProvider = stepIndexCalculatorProvider;
        this.demonymProvider = demonymProvider;
        this.sessionProvider = sessionProvider;
    }

    public static DocumentResourceConfigEntityToViewDataMapper_Factory create(
            Provider<FeatureLauncherFactory> launcherFactoryProvider,
            Provider<DocumentTypeEntityToViewDataMapper> documentTypeMapperProvider,
            Provider<StepIndexCalculator> stepIndexCalculatorProvider,
            Provider<IDemonymProvider> demonymProvider,
            Provider<Session> sessionProvider) {
        return new DocumentResourceConfigEntityToViewDataMapper_Factory(launcherFactoryProvider,
                documentTypeMapperProvider,
                stepIndexCalculatorProvider, demonymProvider, sessionProvider);
    }

    public static DocumentResourceConfigEntityToViewDataMapper newInstance(
            FeatureLauncherFactory launcherFactory,
            DocumentTypeEntityToViewDataMapper documentTypeMapper,
            StepIndexCalculator stepIndexCalculator,
            IDemonymProvider demonymProvider, Session session) {
        return new DocumentResourceConfigEntityToViewDataMapper(launcherFactory,
                documentTypeMapper,
                stepIndexCalculator, demonymProvider, session);
    }

    @Override
    public DocumentResourceConfigEntityToViewDataMapper get() {
        // Every call returns a new mapper, because newInstance always uses new. Whether the
        // resolved dependencies are shared between calls depends on how each Provider is bound,
        // not on this class. The providers are resolved left to right, so if one throws, the ones
        // after it are never called.
        return newInstance(launcherFactoryProvider.get(), documentTypeMapperProvider.get(),
                stepIndexCalculatorProvider.get(), demonymProvider.get(), sessionProvider.get());
    }
}
