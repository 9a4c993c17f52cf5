package com.renbelia.mobile.android.documentcapture.datasource

import com.renbelia.mobile.android.documentcapture.data.DocumentEntityMapper
import com.renbelia.mobile.android.documentcapture.data.remote.DocumentUploadService
import com.renbelia.mobile.android.documentcapture.scan.model.ScanDocumentEntity
import com.renbelia.mobile.android.remote.exception.RemoteExceptionToEntityMapper
import io.reactivex.Flowable
import javax.inject.Inject

/**
 * Uploads a scanned document: documentEntityMapper makes its request, documentUploadService sends
 * it, and errors become error entities.
 */
class UploadRepository @Inject constructor(
    private val documentUploadService: DocumentUploadService,
    private val documentEntityMapper: DocumentEntityMapper,
    private val exceptionToEntityMapper: RemoteExceptionToEntityMapper
) {

    /** The upload's progress from 0 to 1; the request (its JPEG files) is made on subscription. */
    fun upload(document: ScanDocumentEntity): Flowable<Double> =
        Flowable.defer { documentUploadService.execute(documentEntityMapper.map(document)) }
            .onErrorResumeNext { error: Throwable -> Flowable.error(exceptionToEntityMapper.map(error)) }
}
