/*
 * Dagger factory that turns ConfigurationPreferencesModule's preferences method into a
 * Provider<SharedPreferences>, calling the module each time get() runs.
 */
package com.renbelia.mobile.android.yotisdkcore.core.di;

import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ConfigurationPreferencesModule_ProvidesConfigurationPreferences$yoti_sdk_core_productionReleaseFactory implements Factory<SharedPreferences> {
    private final ConfigurationPreferencesModule module;

    public ConfigurationPreferencesModule_ProvidesConfigurationPreferences$yoti_sdk_core_productionReleaseFactory(ConfigurationPreferencesModule module) {
        this.module = module;
    }

    @Override
    public SharedPreferences get() {
        return providesConfigurationPreferences$yoti_sdk_core_productionRelease(module);
    }

    public static ConfigurationPreferencesModule_ProvidesConfigurationPreferences$yoti_sdk_core_productionReleaseFactory create(ConfigurationPreferencesModule module) {
        return new ConfigurationPreferencesModule_ProvidesConfigurationPreferences$yoti_sdk_core_productionReleaseFactory(module);
    }

    /**
     * Static form for callers that already hold a module instance; it makes the same call with the
     * same null check, without a factory object.
     */
    public static SharedPreferences providesConfigurationPreferences$yoti_sdk_core_productionRelease(ConfigurationPreferencesModule instance) {
        // checkNotNull throws a NullPointerException with this message if the module returns null,
        // so consumers never receive a null SharedPreferences.
        return Preconditions.checkNotNull(instance.providesConfigurationPreferences(),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
