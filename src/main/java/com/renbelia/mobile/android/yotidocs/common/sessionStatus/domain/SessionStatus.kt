/*
 * Domain wrapper over SessionStatusRepository. Each setter writes a SessionStatusType through it,
 * and getSessionStatusType returns whatever was stored last.
 */
package com.renbelia.mobile.android.yotidocs.common.sessionStatus.domain

import com.renbelia.mobile.android.yotidocs.common.sessionStatus.data.SessionStatusRepository
import javax.inject.Inject

/**
 * The status of the SDK session, kept where the host app can read it after the SDK returns.
 */
class SessionStatus @Inject constructor(
    private val sessionStatusRepository: SessionStatusRepository
) {

    fun setSessionStatus(sessionStatusType: SessionStatusType) {
        sessionStatusRepository.setSessionStatusType(sessionStatusType)
    }

    fun setSessionAsSuccess() {
        setSessionStatus(SessionStatusType.SUCCESS)
    }

    /**
     * A session that ends with no other status was left by the user.
     */
    fun resetSessionStatusType() {
        // The write must be explicit because the stored value persists between sessions, so a new
        // session has to overwrite the previous result.
        setSessionStatus(SessionStatusType.USER_CANCELLED)
    }

    fun getSessionStatusType(): SessionStatusType = sessionStatusRepository.getSessionStatusType()
}
