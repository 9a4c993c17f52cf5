/*
 * Feature-side module that takes the id of the requirement a feature handles and binds both that
 * id and the store that reads the matching requirement.
 */
package com.renbelia.mobile.android.yotisdkcore.core.di

import android.content.Context
import com.renbelia.mobile.android.yotisdkcore.core.data.cache.ResourceConfigurationCacheDataStore
import com.renbelia.mobile.android.yotisdkcore.core.data.repository.IResourceConfigurationCacheDataStore
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

/**
 * The requirement that a feature works on, read from the session configuration that the step
 * tracker cached.
 */
@Module
class ResourceConfigurationModule(
    context: Context,
    private val requirementId: String
) : ConfigurationPreferencesModule(context) {

    @Provides
    @RequirementId
    fun providesRequirementId(): String = requirementId

    @Provides
    @Singleton
    fun providesResourceConfigurationDataStore(
        dataStore: ResourceConfigurationCacheDataStore
    ): IResourceConfigurationCacheDataStore = dataStore
}
