package com.renbelia.mobile.android.documentcapture.datasource

import com.renbelia.mobile.android.documentcapture.data.DocumentEntityMapper
import com.renbelia.mobile.android.documentcapture.data.remote.DocumentUploadService
import com.renbelia.mobile.android.remote.exception.RemoteExceptionToEntityMapper
import javax.inject.Inject

/**
 * Uploads a scanned document: documentEntityMapper makes its request, documentUploadService sends
 * it, and errors become error entities.
 */
class UploadRepository @Inject constructor(
    private val documentUploadService: DocumentUploadService,
    private val documentEntityMapper: DocumentEntityMapper,
    private val exceptionToEntityMapper: RemoteExceptionToEntityMapper
)
