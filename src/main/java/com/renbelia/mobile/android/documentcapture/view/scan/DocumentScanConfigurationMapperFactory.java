/*
 * Supplies DocumentScanConfigurationMapper to injection. The factory keeps the view-data mapper
 * provider and the demonym provider; get() resolves both and hands them to newInstance, the only
 * caller of the mapper's constructor. create() is the static entry point that builds the factory.
 */
package com.renbelia.mobile.android.documentcapture.view.scan;

import com.renbelia.mobile.android.common.ui.components.utils.IDemonymProvider;
import com.renbelia.mobile.android.yotisdkcore.feature.documentcapture.view.DocumentTypeEntityToViewDataMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Produces a new DocumentScanConfigurationMapper on each get(), built from the view-data mapper
 * and the demonym provider.
 */
public final class DocumentScanConfigurationMapperFactory implements Factory<DocumentScanConfigurationMapper> {

    /**
     * First constructor argument of the mapper.
     */
    private final Provider<DocumentTypeEntityToViewDataMapper> mapperProvider;
    /**
     * Second constructor argument of the mapper.
     */
    private final Provider<IDemonymProvider> demonymProvider;

    /**
     * A null provider is stored unchecked and fails only when get() calls it.
     */
    public DocumentScanConfigurationMapperFactory(
            Provider<DocumentTypeEntityToViewDataMapper> mapperProvider,
            Provider<IDemonymProvider> demonymProvider) {
        this.mapperProvider = mapperProvider;
        this.demonymProvider = demonymProvider;
    }

    @Override
    public DocumentScanConfigurationMapper get() {
        // Both providers are queried on every call, so sharing of either dependency depends only
        // on how its binding is scoped.
        return newInstance(mapperProvider.get(), demonymProvider.get());
    }

    /**
     * Neither provider is called here, so an unbound or failing dependency shows up only at the
     * first get().
     */
    public static DocumentScanConfigurationMapperFactory create(
            Provider<DocumentTypeEntityToViewDataMapper> mapperProvider,
            Provider<IDemonymProvider> demonymProvider) {
        return new DocumentScanConfigurationMapperFactory(mapperProvider, demonymProvider);
    }

    /**
     * Takes already-built dependencies instead of providers. The argument order matches the
     * DocumentScanConfigurationMapper constructor.
     */
    public static DocumentScanConfigurationMapper newInstance(
            DocumentTypeEntityToViewDataMapper viewDataMapper,
            IDemonymProvider demonymProvider) {
        return new DocumentScanConfigurationMapper(viewDataMapper, demonymProvider);
    }
}
