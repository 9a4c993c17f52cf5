/*
 * Save and load contract for the cached session configuration; the repository saves to it after
 * each successful fetch.
 */
package com.renbelia.mobile.android.yotisdkcore.core.data.repository

import com.renbelia.mobile.android.yotisdkcore.core.data.model.SessionConfiguration

interface ISessionConfigurationCacheDataStore {
    fun saveSessionConfiguration(sessionConfiguration: SessionConfiguration)

    /**
     * Null until a configuration was saved.
     */
    fun getSessionConfiguration(): SessionConfiguration?
}
