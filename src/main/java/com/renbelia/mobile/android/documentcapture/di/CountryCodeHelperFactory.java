/*
 * Supplies a CountryCodeHelper through the Dagger Factory interface by delegating to
 * DocumentCaptureModule. get first resolves a Context and an IDemonymProvider from their
 * providers, then passes both to the static provideCountryCodeHelper, which calls the module
 * method and rejects a null result. The static methods can also be called directly by code that
 * already holds the module and its arguments.
 */
package com.renbelia.mobile.android.documentcapture.di;

import android.content.Context;

import com.renbelia.mobile.android.common.ui.components.utils.CountryCodeHelper;
import com.renbelia.mobile.android.common.ui.components.utils.IDemonymProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CountryCodeHelperFactory implements Factory<CountryCodeHelper> {

    private final DocumentCaptureModule module;
    private final Provider<Context> contextProvider;
    private final Provider<IDemonymProvider> demonymProvider;

    public CountryCodeHelperFactory(DocumentCaptureModule module,
                                    Provider<Context> contextProvider,
                                    Provider<IDemonymProvider> demonymProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.demonymProvider = demonymProvider;
    }

    public static CountryCodeHelperFactory create(DocumentCaptureModule module,
                                                  Provider<Context> contextProvider,
                                                  Provider<IDemonymProvider> demonymProvider) {
        return new CountryCodeHelperFactory(module, contextProvider, demonymProvider);
    }

    public static CountryCodeHelper provideCountryCodeHelper(DocumentCaptureModule module,
                                                             Context context,
                                                             IDemonymProvider demonymProvider) {
        // checkNotNull throws a NullPointerException carrying this message if the module returns
        // null, so callers never receive a null helper.
        return Preconditions.checkNotNull(
                module.provideCountryCodeHelper(context, demonymProvider),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public CountryCodeHelper get() {
        // Both providers are resolved on each call, before the module method runs.
        return provideCountryCodeHelper(module, contextProvider.get(), demonymProvider.get());
    }
}
