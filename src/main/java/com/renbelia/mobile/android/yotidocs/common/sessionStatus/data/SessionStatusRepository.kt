/*
 * Storage contract for the single session status; SessionStatus reads and writes the status only
 * through it.
 */
package com.renbelia.mobile.android.yotidocs.common.sessionStatus.data

import com.renbelia.mobile.android.yotidocs.common.sessionStatus.domain.SessionStatusType

interface SessionStatusRepository {
    fun setSessionStatusType(sessionStatusType: SessionStatusType)

    fun getSessionStatusType(): SessionStatusType
}
