/*
 * Drives the liveness capture screen. It records the camera permission outcome, fetches a liveness
 * resource through the use case, and turns a face session result into either saved files or a
 * failure. Three event holders, exposed read-only as LiveData, carry the permission, resource and
 * capture outcomes to the view. setSavedStateHandle must run before any other call, because the
 * handle holds the in-progress flag and the resource id. A successful capture pairs that resource
 * id with the saved face map and audit trail. Each failed capture uses up a local attempt, and
 * running out sets its own session status and error.
 */
package com.renbelia.mobile.android.zoomliveness.view.capture

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.jalvolia.zoom.sdk.ZoomSessionResult
import com.jalvolia.zoom.sdk.ZoomSessionStatus
import com.renbelia.mobile.android.common.ui.widgets.NavigationIcon
import com.renbelia.mobile.android.commons.util.FileManager
import com.renbelia.mobile.android.commonui.SavedStateHandleHolder
import com.renbelia.mobile.android.commonui.SingleLiveDataEvent
import com.renbelia.mobile.android.yotidocs.common.Status
import com.renbelia.mobile.android.yotidocs.common.error.ExceptionToFailureMapper
import com.renbelia.mobile.android.yotidocs.common.sessionStatus.data.ErrorToSessionStatusTypeMapper
import com.renbelia.mobile.android.yotidocs.common.sessionStatus.domain.SessionStatus
import com.renbelia.mobile.android.yotidocs.common.sessionStatus.domain.SessionStatusType
import com.renbelia.mobile.android.yotisdkcore.core.view.LivenessCaptureConfiguration
import com.renbelia.mobile.android.zoomliveness.domain.CreateLivenessResourceUseCase
import com.renbelia.mobile.android.zoomliveness.domain.LivenessAttemptsCounter
import com.renbelia.mobile.android.zoomliveness.domain.model.LivenessResource
import com.renbelia.mobile.android.zoomliveness.domain.model.ZoomSessionStatusMapper
import com.renbelia.mobile.android.zoomliveness.domain.model.failure.LivenessFailure
import com.renbelia.mobile.android.zoomliveness.view.capture.model.LivenessResourceViewData
import com.renbelia.mobile.android.zoomliveness.view.upload.model.LivenessCaptureViewData
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.observers.DisposableSingleObserver
import javax.inject.Inject

internal class CaptureViewModel @Inject constructor(
    private val featureConfiguration: LivenessCaptureConfiguration,
    private val createLivenessResourceInteractor: CreateLivenessResourceUseCase,
    private val sessionStatus: SessionStatus,
    private val livenessAttempts: LivenessAttemptsCounter,
    private val livenessResourceMapper: LivenessResourceMapper,
    private val errorToFailureMapper: ExceptionToFailureMapper,
    private val errorToSessionStatusTypeMapper: ErrorToSessionStatusTypeMapper
) : ViewModel(), SavedStateHandleHolder {

    private val cameraPermissionEvent: SingleLiveDataEvent<Boolean> = SingleLiveDataEvent()

    /**
     * Read-only view of the permission event: observers receive true after a grant and false after
     * a denial.
     */
    internal val cameraPermission: LiveData<Boolean> = cameraPermissionEvent

    private val captureResultEvent: SingleLiveDataEvent<Status<LivenessCaptureViewData>> =
        SingleLiveDataEvent()

    internal val captureResult: LiveData<Status<LivenessCaptureViewData>> = captureResultEvent

    private val resourceEvent: SingleLiveDataEvent<Status<LivenessResourceViewData>> =
        SingleLiveDataEvent()

    internal val resource: LiveData<Status<LivenessResourceViewData>> = resourceEvent

    /**
     * This is lateinit, so any use before setSavedStateHandle throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var savedStateHandle: SavedStateHandle

    /**
     * Holds the subscription for the file save; each saveZoomFiles call replaces it and onCleared
     * disposes it.
     */
    private var disposable: Disposable? = null

    /**
     * Single-step flows show a back arrow; all other flows show a close icon.
     */
    internal val navigationIcon: NavigationIcon
        get() = if (featureConfiguration.isSingleStepFlow) NavigationIcon.BACK_BLACK else NavigationIcon.CLOSE_BLACK

    /**
     * Records the missing permission in the session status before it emits false to the view.
     */
    internal fun denyCameraPermission() {
        sessionStatus.setSessionStatus(SessionStatusType.NO_CAMERA_PERMISSION)

        cameraPermissionEvent.setValue(false)
    }

    /**
     * Clears any earlier session status type, such as one left by a permission denial, then emits
     * true.
     */
    internal fun grantCameraPermission() {
        sessionStatus.resetSessionStatusType()
        cameraPermissionEvent.setValue(true)
    }

    internal fun startCapture() {
        // Only signals loading when no capture is already running
        if (savedStateHandle.get<Boolean>("KEY_IS_CAPTURE_IN_PROGRESS") != true) {
            captureResultEvent.setValue(Status.Loading)
            // The flag is kept in the saved state handle, so a second call before
            // onZoomSessionResult resets it emits no second Loading, even after the state is
            // restored.
            savedStateHandle.set("KEY_IS_CAPTURE_IN_PROGRESS", true)
        }
    }

    /**
     * Emits Loading, clears the use case, then runs it again; the result reaches
     * handleLivenessResource or setResourceError through LivenessResourceObserver.
     */
    internal fun fetchLivenessResource() {
        resourceEvent.setValue(Status.Loading)
        createLivenessResourceInteractor.clear()
        createLivenessResourceInteractor.execute(LivenessResourceObserver())
    }

    /**
     * Disposes any pending file save so its callbacks do not run after the ViewModel is cleared;
     * the use case is cleared as well.
     */
    override fun onCleared() {
        createLivenessResourceInteractor.clear()
        disposable?.dispose()
        super.onCleared()
    }

    override fun setSavedStateHandle(handle: SavedStateHandle) {
        this.savedStateHandle = handle
    }

    /**
     * Disposes any earlier save before starting a new one. Results are observed on the main thread
     * because both handlers call setValue, which LiveData allows only on that thread.
     */
    private fun saveZoomFiles(context: Context, zoomSessionResult: ZoomSessionResult) {
        disposable?.dispose()
        disposable = ZoomFilesSaver.saveZoomFiles(zoomSessionResult, context)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(::handleZoomLivenessSaveSuccess, ::handleZoomLivenessCaptureError)
    }

    /**
     * Resets the in-progress flag first, so a later startCapture emits Loading again. Only
     * SESSION_COMPLETED_SUCCESSFULLY leads to saving files. Any other status is mapped to a
     * LivenessFailure, and a null result or status falls back to a default LivenessFailure; both
     * count as a failed attempt.
     */
    internal fun onZoomSessionResult(context: Context, zoomSessionResult: ZoomSessionResult?) {
        savedStateHandle.set("KEY_IS_CAPTURE_IN_PROGRESS", false)
        if (zoomSessionResult?.status == ZoomSessionStatus.SESSION_COMPLETED_SUCCESSFULLY) {
            saveZoomFiles(context, zoomSessionResult)
        } else {
            val failure: LivenessFailure = zoomSessionResult?.status?.let { ZoomSessionStatusMapper.map(it) } ?: LivenessFailure()
            handleZoomLivenessCaptureError(failure)
        }
    }

    /**
     * Prefers the id stored in the saved state handle, which survives recreation. Otherwise it
     * reads the id from the last resource event if that was a Success, and returns null in every
     * other case.
     */
    private fun savedResourceId(): String? =
        if (savedStateHandle.contains("KEY_SAVEDSTATE_RESOURCE_ID")) {
            savedStateHandle.get<String>("KEY_SAVEDSTATE_RESOURCE_ID")
        } else {
            (resourceEvent.value as? Status.Success)?.data?.id
        }

    /**
     * Errors from both the session result and the file save end here, and each one uses up an
     * attempt. If attempts remain, the error is mapped to a session status and a failure. If none
     * remain, the counter is reset and the fixed no-local-tries status and error are emitted
     * instead.
     */
    private fun handleZoomLivenessCaptureError(error: Throwable) {
        livenessAttempts.decrementAttempts()

        captureResultEvent.setValue(
            if (livenessAttempts.hasAttemptsLeft()) {
                sessionStatus.setSessionStatus(
                    errorToSessionStatusTypeMapper.map(error)
                )

                Status.Error(errorToFailureMapper.map(error))
            } else {
                livenessAttempts.resetAttempts()

                sessionStatus.setSessionStatus(SessionStatusType.NO_LOCAL_TRIES_FOR_LIVENESS)
                Status.Error(NoLocalTriesError.error)
            }
        )
    }

    /**
     * Emits Success only when a resource id is known. Without an id, the saved files produce no
     * event and the attempt counter is left unchanged.
     */
    private fun handleZoomLivenessSaveSuccess(files: ZoomFiles) {
        savedResourceId()?.let { resourceId ->
            val livenessCaptureViewData = LivenessCaptureViewData(
                resourceId,
                files.faceMap,
                files.auditTrail
            )
            livenessAttempts.resetAttempts()
            captureResultEvent.setValue(Status.Success(livenessCaptureViewData))
        }
    }

    /**
     * Follows the same path as the capture error handling but leaves the attempt counter
     * untouched.
     */
    private fun setResourceError(error: Throwable) {
        sessionStatus.setSessionStatus(
            errorToSessionStatusTypeMapper.map(error)
        )
        resourceEvent.setValue(Status.Error(errorToFailureMapper.map(error)))
    }

    /**
     * Stores the id in the saved state handle before emitting, so savedResourceId can still find
     * it after the process is recreated.
     */
    private fun handleLivenessResource(livenessResource: LivenessResource) {
        val livenessResourceViewData = livenessResourceMapper.map(livenessResource)
        savedStateHandle.set(
            "KEY_SAVEDSTATE_RESOURCE_ID", livenessResourceViewData.id
        )
        resourceEvent.setValue(Status.Success(livenessResourceViewData))
    }

    /**
     * getDir creates the app-private directory if it is missing, so this call always has a
     * directory to delete.
     */
    internal fun clearCaptureDir(context: Context) {
        FileManager.deleteDir(context.getDir("zoomCapture", Context.MODE_PRIVATE))
    }

    /**
     * Forwards the use case's single result or error to the ViewModel's private handlers; being an
     * inner class lets it reach them.
     */
    private inner class LivenessResourceObserver : DisposableSingleObserver<LivenessResource>() {
        override fun onSuccess(livenessResource: LivenessResource) {
            handleLivenessResource(livenessResource)
        }

        override fun onError(exception: Throwable) {
            setResourceError(exception)
        }
    }
}
