/*
 * Gives a feature its one requirement by loading the cached session configuration and searching it
 * by id.
 */
package com.renbelia.mobile.android.yotisdkcore.core.data.cache

import android.content.SharedPreferences
import com.google.gson.Gson
import com.renbelia.mobile.android.yotidocs.common.error.YotiDocsUnexpectedError
import com.renbelia.mobile.android.yotisdkcore.core.data.model.ResourceConfiguration
import com.renbelia.mobile.android.yotisdkcore.core.data.repository.IResourceConfigurationCacheDataStore
import com.renbelia.mobile.android.yotisdkcore.core.di.RequirementId
import javax.inject.Inject

/**
 * Reads the requirement requirementId from the session configuration that the step tracker
 * cached in the configuration preferences.
 */
class ResourceConfigurationCacheDataStore @Inject constructor(
    private val preferences: SharedPreferences,
    @RequirementId private val requirementId: String,
    private val gson: Gson
) : IResourceConfigurationCacheDataStore {

    /**
     * Each call wraps the same preferences in a new SessionConfigurationCacheDataStore, so the
     * latest saved JSON is parsed again. The first requirement with a matching id wins: ids [a, b,
     * a] with requirementId a return the first entry. A missing cache or no match both throw.
     */
    override fun getResourceConfiguration(): ResourceConfiguration =
        SessionConfigurationCacheDataStore(preferences, gson).getSessionConfiguration()
            ?.requirements?.firstOrNull { it.id == requirementId }
            ?: throw YotiDocsUnexpectedError("No requirement $requirementId in the session configuration")
}
