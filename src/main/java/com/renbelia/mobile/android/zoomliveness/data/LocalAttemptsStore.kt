/*
 * Stores the remaining liveness attempt count as an Int in the injected SharedPreferences under a
 * single key.
 */
package com.renbelia.mobile.android.zoomliveness.data

import android.content.SharedPreferences
import com.renbelia.mobile.android.zoomliveness.domain.LivenessRepository
import javax.inject.Inject

internal class LocalAttemptsStore @Inject constructor(
    private val sharedPreferences: SharedPreferences
) : LivenessRepository {
    /**
     * Until setAttempts has been called, the key is missing, so this returns MAX_ATTEMPTS, which
     * is 3.
     */
    override fun getAttempts(): Int = sharedPreferences.getInt(ATTEMPTS_KEY, MAX_ATTEMPTS)

    /**
     * apply updates the in-memory preferences at once and writes to disk later, so a following
     * getAttempts already returns the new value. Values are stored as given, with no range check.
     */
    override fun setAttempts(attempts: Int) = sharedPreferences.edit().putInt(ATTEMPTS_KEY, attempts).apply()

    private companion object {

        private const val ATTEMPTS_KEY = "LIVENESS_LOCAL_ATTEMPTS"
        private const val MAX_ATTEMPTS = 3

    }
}
