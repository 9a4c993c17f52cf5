/*
 * Step-tracker module that binds the session configuration cache store under its interface, over
 * the preferences file inherited from ConfigurationPreferencesModule.
 */
package com.renbelia.mobile.android.yotisdkcore.core.di

import android.content.Context
import com.renbelia.mobile.android.yotisdkcore.core.data.cache.SessionConfigurationCacheDataStore
import com.renbelia.mobile.android.yotisdkcore.core.data.repository.ISessionConfigurationCacheDataStore
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
class SessionConfigurationModule(context: Context) : ConfigurationPreferencesModule(context) {

    @Provides
    @Singleton
    fun providesSessionConfigurationDataStore(
        dataStore: SessionConfigurationCacheDataStore
    ): ISessionConfigurationCacheDataStore = dataStore
}
