package com.renbelia.mobile.android.documentcapture.view.upload

import androidx.lifecycle.ViewModel
import com.renbelia.mobile.android.documentcapture.datasource.UploadRepository
import com.renbelia.mobile.android.yotidocs.common.error.ExceptionToFailureMapper
import com.renbelia.mobile.android.yotidocs.common.sessionStatus.data.ErrorToSessionStatusTypeMapper
import com.renbelia.mobile.android.yotidocs.common.sessionStatus.domain.SessionStatus
import javax.inject.Inject

/**
 * The view model of the upload screen: it uploads the document that documentUploadViewModel makes
 * with uploadRepository, and records a failure in the session status.
 */
class DocumentUploadPresenter @Inject constructor(
    private val uploadRepository: UploadRepository,
    private val documentUploadViewModel: DocumentUploadViewModel,
    private val sessionStatus: SessionStatus,
    private val errorToSessionStatusTypeMapper: ErrorToSessionStatusTypeMapper,
    private val exceptionToFailureMapper: ExceptionToFailureMapper
) : ViewModel()
