/*
 * Runs the face scan upload for the upload screen and publishes two LiveData values: progress as
 * each value arrives, and a status that moves from Loading to Success or Error. Each upload call
 * hands a fresh UploadSubscriber to the use case. On an error it also records a session status
 * type mapped from the same throwable.
 */
package com.renbelia.mobile.android.zoomliveness.view.upload

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.renbelia.mobile.android.yotidocs.common.Status
import com.renbelia.mobile.android.yotidocs.common.error.ExceptionToFailureMapper
import com.renbelia.mobile.android.yotidocs.common.sessionStatus.data.ErrorToSessionStatusTypeMapper
import com.renbelia.mobile.android.yotidocs.common.sessionStatus.domain.SessionStatus
import com.renbelia.mobile.android.zoomliveness.domain.UploadLivenessCaptureUseCase
import com.renbelia.mobile.android.zoomliveness.domain.model.LivenessCaptureRequest
import com.renbelia.mobile.android.zoomliveness.view.upload.model.LivenessCaptureViewData
import io.reactivex.subscribers.DisposableSubscriber
import javax.inject.Inject

/**
 * Drives the upload screen: sends the face scan to the resource and reports its progress.
 */
internal class LivenessUploadViewModel @Inject constructor(
    private val uploadLivenessCaptureInteractor: UploadLivenessCaptureUseCase,
    private val sessionStatus: SessionStatus,
    private val errorToFailureMapper: ExceptionToFailureMapper,
    private val errorToSessionStatusTypeMapper: ErrorToSessionStatusTypeMapper
) : ViewModel() {

    private val progressData = MutableLiveData<Double>()

    /** From 0 to 1 while the files go out. */
    internal val progress: LiveData<Double> = progressData

    private val uploadStatusData = MutableLiveData<Status<Unit>>()

    internal val uploadStatus: LiveData<Status<Unit>> = uploadStatusData

    internal fun upload(capture: LivenessCaptureViewData) {
        // This is set first, so the status is non-null from the moment an upload starts, which the
        // fragment relies on to avoid starting a second one.
        uploadStatusData.value = Status.Loading
        // Runs before every execute, retries included, and again in onCleared.
        uploadLivenessCaptureInteractor.clear()
        uploadLivenessCaptureInteractor.execute(
            UploadSubscriber(),
            LivenessCaptureRequest(capture.resourceId, capture.auditTrail, capture.faceMap)
        )
    }

    override fun onCleared() {
        uploadLivenessCaptureInteractor.clear()
        super.onCleared()
    }

    /**
     * Inner so it can write this view model's LiveData; setValue needs the main thread, so the use
     * case must deliver its callbacks there.
     */
    private inner class UploadSubscriber : DisposableSubscriber<Double>() {
        override fun onNext(progress: Double) {
            progressData.value = progress
        }

        override fun onError(throwable: Throwable) {
            // The session status is updated before the Error status is published.
            sessionStatus.setSessionStatus(errorToSessionStatusTypeMapper.map(throwable))
            uploadStatusData.value = Status.Error(errorToFailureMapper.map(throwable))
        }

        override fun onComplete() {
            // Progress keeps its last reported value; only the status changes here.
            uploadStatusData.value = Status.Success(Unit)
        }
    }
}
