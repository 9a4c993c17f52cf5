/*
 * Checks preconditions before launching the YotiSdkSession feature. Callers set credentials with
 * withSession and then call start. Calling start first throws
 * UninitializedPropertyAccessException, because config is lateinit. start clears the shared
 * SessionStatus, checks for a camera and then the credentials, and records the first failing
 * reason there. It hands config to YotiSdkSession only when both checks pass.
 */
package com.renbelia.mobile.android.yotisdkcore

import android.app.Activity
import android.content.Context
import android.hardware.camera2.CameraManager
import com.renbelia.mobile.android.remote.model.Session
import com.renbelia.mobile.android.yotidocs.common.sessionStatus.domain.SessionStatus
import com.renbelia.mobile.android.yotidocs.common.sessionStatus.domain.SessionStatusType
import com.renbelia.mobile.android.yotisdkcore.core.view.YotiSdkConfiguration
import javax.inject.Inject

class YotiSdkStarter @Inject constructor(private val sessionStatus: SessionStatus) {
    private lateinit var config: YotiSdkConfiguration

    /**
     * The token is checked before the id, so when both are empty only NO_SESSION_TOKEN is
     * recorded.
     */
    private fun validateSessionCredentials(): Boolean {
        if (config.session.token.isEmpty()) {
            sessionStatus.setSessionStatus(SessionStatusType.NO_SESSION_TOKEN)
            return false
        }

        if (config.session.id.isEmpty()) {
            sessionStatus.setSessionStatus(SessionStatusType.NO_SESSION_ID)
            return false
        }

        return true
    }

    private fun checkCameraAvailable(context: Context): Boolean {
        val manager = context.getSystemService(Context.CAMERA_SERVICE) as CameraManager
        // An empty camera id list means the device reports no cameras at all.
        return if (manager.cameraIdList.isEmpty()) {
            sessionStatus.setSessionStatus(SessionStatusType.NO_CAMERA)
            false
        } else {
            true
        }
    }

    private fun resetSessionStatus() {
        sessionStatus.resetSessionStatusType()
    }

    /**
     * This returns the same starter for chaining, as in withSession(id, token).start(activity,
     * code). Each call replaces any earlier config.
     */
    fun withSession(sessionId: String, sessionToken: String): YotiSdkStarter {
        this.config = YotiSdkConfiguration(
            session = Session(sessionId, sessionToken)
        )
        return this
    }

    /**
     * A false return means the reason has been written to sessionStatus.
     */
    fun start(activity: Activity, requestCode: Int): Boolean {
        resetSessionStatus()

        // The && short-circuits. With no camera, the credentials are never checked, so the status
        // stays NO_CAMERA.
        if (checkCameraAvailable(activity) && validateSessionCredentials()) {
            YotiSdkSession.getInstance().start(config, activity, requestCode)
            return true
        }
        return false
    }
}
