/*
 * Keeps the session configuration as one JSON string under a fixed preference key and parses it
 * back on demand, so a later read returns the last configuration saved.
 */
package com.renbelia.mobile.android.yotisdkcore.core.data.cache

import android.content.SharedPreferences
import com.google.gson.Gson
import com.renbelia.mobile.android.yotisdkcore.core.data.model.SessionConfiguration
import com.renbelia.mobile.android.yotisdkcore.core.data.repository.ISessionConfigurationCacheDataStore
import javax.inject.Inject

/**
 * Keeps the last session configuration as JSON in the configuration preferences.
 */
class SessionConfigurationCacheDataStore @Inject constructor(
    private val preferences: SharedPreferences,
    private val gson: Gson
) : ISessionConfigurationCacheDataStore {

    override fun saveSessionConfiguration(sessionConfiguration: SessionConfiguration) {
        // apply() updates the in-memory preferences at once and writes to disk in the background,
        // so a read right after a save already sees the new JSON.
        preferences.edit()
            .putString(KEY_SESSION_CONFIGURATION, gson.toJson(sessionConfiguration))
            .apply()
    }

    override fun getSessionConfiguration(): SessionConfiguration? =
        preferences.getString(KEY_SESSION_CONFIGURATION, null)
            ?.let { gson.fromJson(it, SessionConfiguration::class.java) }

    companion object {
        const val KEY_SESSION_CONFIGURATION = "KEY_SESSION_CONFIGURATION"
    }
}
