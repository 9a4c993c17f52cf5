/*
 * Base Dagger module that both configuration modules extend, so each of them binds the same
 * private preferences file.
 */
package com.renbelia.mobile.android.yotisdkcore.core.di

import android.content.Context
import android.content.SharedPreferences
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

/**
 * The preferences where the session configuration is cached, shared by the step tracker and the
 * features that it starts.
 */
@Module
abstract class ConfigurationPreferencesModule(private val context: Context) {

    /**
     * MODE_PRIVATE limits the file to this app, and Android returns one shared instance per file
     * name within the process.
     */
    @Provides
    @Singleton
    fun providesConfigurationPreferences(): SharedPreferences =
        context.getSharedPreferences(CONFIGURATION_PREFERENCES, Context.MODE_PRIVATE)

    private companion object {
        private const val CONFIGURATION_PREFERENCES = "yds_session_configuration"
    }
}
