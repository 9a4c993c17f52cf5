/*
 * Stores the status under one preferences key as the enum constant's name, and reads it back by
 * that name.
 */
package com.renbelia.mobile.android.yotidocs.common.sessionStatus.data

import android.content.SharedPreferences
import com.renbelia.mobile.android.yotidocs.common.sessionStatus.domain.SessionStatusType
import javax.inject.Inject

/**
 * Keeps the status in preferences, so every SessionStatus, in the SDK or in the host app, reads
 * the same one. Nothing stored yet reads as USER_CANCELLED.
 */
class SessionStatusRepositoryImpl @Inject constructor(
    private val preferences: SharedPreferences
) : SessionStatusRepository {

    override fun setSessionStatusType(sessionStatusType: SessionStatusType) {
        // apply updates memory at once and writes to disk later, so a read made right afterwards
        // already sees the new value.
        preferences.edit().putString(KEY_SESSION_STATUS_TYPE, sessionStatusType.name).apply()
    }

    /**
     * A stored string that is not the name of a current constant makes valueOf throw
     * IllegalArgumentException, so renaming a constant breaks values already stored.
     */
    override fun getSessionStatusType(): SessionStatusType =
        preferences.getString(KEY_SESSION_STATUS_TYPE, null)
            ?.let { SessionStatusType.valueOf(it) }
            ?: SessionStatusType.USER_CANCELLED

    private companion object {
        private const val KEY_SESSION_STATUS_TYPE = "KEY_SESSION_STATUS_TYPE"
    }
}
