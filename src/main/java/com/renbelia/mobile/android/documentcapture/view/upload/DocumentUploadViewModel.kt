/*
 * upload maps the scan result, subscribes on the io scheduler and delivers results to the main
 * thread. Each emitted value becomes progress, an error sets the session status and then an Error
 * status, and completion sets Success. Only the latest upload subscription is kept, in upload.
 */
package com.renbelia.mobile.android.documentcapture.view.upload

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.renbelia.mobile.android.documentcapture.datasource.UploadRepository
import com.renbelia.mobile.android.documentcapture.view.scan.DocumentScanResultViewData
import com.renbelia.mobile.android.yotidocs.common.Status
import com.renbelia.mobile.android.yotidocs.common.error.ExceptionToFailureMapper
import com.renbelia.mobile.android.yotidocs.common.sessionStatus.data.ErrorToSessionStatusTypeMapper
import com.renbelia.mobile.android.yotidocs.common.sessionStatus.domain.SessionStatus
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

/**
 * The view model of the upload screen: it uploads the document that documentUploadMapper makes
 * with uploadRepository, and records a failure in the session status.
 */
class DocumentUploadViewModel @Inject constructor(
    private val uploadRepository: UploadRepository,
    private val documentUploadMapper: DocumentUploadMapper,
    private val sessionStatus: SessionStatus,
    private val errorToSessionStatusTypeMapper: ErrorToSessionStatusTypeMapper,
    private val exceptionToFailureMapper: ExceptionToFailureMapper
) : ViewModel() {

    private val progressData = MutableLiveData<Double>()

    /** From 0 to 1 while the document goes out. */
    val progress: LiveData<Double> = progressData

    private val uploadStatusData = MutableLiveData<Status<Unit>>()

    val uploadStatus: LiveData<Status<Unit>> = uploadStatusData

    private var upload: Disposable? = null

    fun upload(scanResult: DocumentScanResultViewData) {
        // Disposing the earlier upload stops a retry from having two uploads write into the same
        // LiveData.
        upload?.dispose()
        // Loading is set synchronously, before any emission, so a caller that checks uploadStatus
        // for null sees the upload as started.
        uploadStatusData.value = Status.Loading
        progressData.value = 0.0
        // documentUploadMapper.map runs on the calling thread before subscribing, so a mapping
        // exception is thrown from upload and never reaches the error callback.
        upload = uploadRepository.upload(documentUploadMapper.map(scanResult))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { progressData.value = it },
                { error ->
                    sessionStatus.setSessionStatus(errorToSessionStatusTypeMapper.map(error))
                    uploadStatusData.value = Status.Error(exceptionToFailureMapper.map(error))
                },
                { uploadStatusData.value = Status.Success(Unit) }
            )
    }

    override fun onCleared() {
        // Disposing on clear stops callbacks from writing after the view model is gone.
        upload?.dispose()
        super.onCleared()
    }
}
