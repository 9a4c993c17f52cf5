/*
 * Contract a feature uses to get its own requirement from the cached session configuration;
 * ResourceConfigurationCacheDataStore implements it.
 */
package com.renbelia.mobile.android.yotisdkcore.core.data.repository

import com.renbelia.mobile.android.yotisdkcore.core.data.model.ResourceConfiguration

interface IResourceConfigurationCacheDataStore {
    /**
     * The requirement of the cached session configuration; throws when there is none.
     */
    fun getResourceConfiguration(): ResourceConfiguration
}
