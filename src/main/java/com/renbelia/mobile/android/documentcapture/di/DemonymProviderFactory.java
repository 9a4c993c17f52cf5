/*
 * Supplies an IDemonymProvider through the Dagger Factory interface. get resolves a Context from
 * its provider and passes it, with the stored DocumentCaptureModule, to provideDemonymProvider,
 * which calls the module method. The result has the type that CountryCodeHelperFactory takes a
 * provider of.
 */
package com.renbelia.mobile.android.documentcapture.di;

import android.content.Context;

import com.renbelia.mobile.android.common.ui.components.utils.IDemonymProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DemonymProviderFactory implements Factory<IDemonymProvider> {

    private final DocumentCaptureModule module;
    private final Provider<Context> contextProvider;

    public DemonymProviderFactory(DocumentCaptureModule module, Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    public static DemonymProviderFactory create(DocumentCaptureModule module, Provider<Context> contextProvider) {
        return new DemonymProviderFactory(module, contextProvider);
    }

    public static IDemonymProvider provideDemonymProvider(DocumentCaptureModule module, Context context) {
        // A null from the module ends in a NullPointerException here rather than being returned.
        return Preconditions.checkNotNull(module.provideDemonymProvider(context),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public IDemonymProvider get() {
        return provideDemonymProvider(module, contextProvider.get());
    }
}
