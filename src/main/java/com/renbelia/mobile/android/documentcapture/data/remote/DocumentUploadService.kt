/*
 * Uploads a captured document to the API as a stream of progress values: each page's data and then
 * that page's frames, then optional chip data, then optional OCR data. Every API call is awaited
 * with blockingGet, so the steps run one after another on the subscribing thread. The first error
 * that is returned or thrown stops the sequence and goes to the emitter. Progress is a fraction of
 * the whole upload, and the images get 90% of it when chip data exists.
 */
package com.renbelia.mobile.android.documentcapture.data.remote

import com.renbelia.mobile.android.documentcapture.data.remote.document.Document
import com.renbelia.mobile.android.documentcapture.data.remote.document.DocumentFrame
import com.renbelia.mobile.android.documentcapture.data.remote.document.DocumentPage
import com.renbelia.mobile.android.remote.UploadService
import com.renbelia.mobile.android.remote.model.DeviceMetadata
import com.renbelia.mobile.android.remote.model.Session
import com.renbelia.mobile.android.remote.model.UploadableMultipartProto

import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable

import javax.inject.Inject

class DocumentUploadService @Inject constructor(
    private val session: Session,
    private val apiService: ApiService,
    private val deviceMetadata: DeviceMetadata
) : UploadService<Document>() {

    /**
     * With LATEST backpressure, a slow subscriber sees only the newest progress value, not every
     * value in between.
     */
    override fun buildRequest(params: Document?): Flowable<Double> = Flowable
        .create<Double>({ emitter ->
            if (params == null) {
                // A null document ends the stream with an error before any upload starts.
                emitter.onError(IllegalArgumentException("Document is mandatory to make the upload"))
                return@create
            }

            try {
                // Chip data takes the last 10% when present. With chip data, images half done emit
                // 0.45 and finished chip data emits 0.9 + 0.1 = 1.0. Without chip data, the images
                // alone reach 1.0.
                val progressFactor = if (params.chipData != null) {
                    0.9 // 90% for data upload
                } else {
                    1.0 // 100% for data upload
                }
                uploadDocuments(params) { progress ->
                    emitter.onNext(progressFactor * progress)
                }

                // Does nothing when chip data is null, so no further progress is emitted in that
                // case.
                uploadChipData(params) { progress ->
                    emitter.onNext(progressFactor + 0.1 * progress)
                }

                // OCR upload reports no progress, but a failure here still reaches the catch
                // below.
                uploadOcrData(params)

            } catch (exception: Throwable) {
                // tryOnError drops the error, instead of sending it to the global RxJava error
                // handler, when the subscriber has already cancelled.
                emitter.tryOnError(exception)
                return@create
            }

            // Reached only after every upload step has succeeded.
            emitter.onComplete()
        }, BackpressureStrategy.LATEST)

    private fun uploadDocuments(
        document: Document, progressListener: (progress: Double) -> Unit
    ) {
        val resourceId = document.resourceInfo.resourceId
        val pages = document.pages
        val totalFrames = pages.map { page -> page.frames.size }.sum()
        // Each page's data part and each frame count as one chunk: two pages of three frames give
        // 2 + 6 = 8 chunks.
        val chunksToUpload = pages.size + totalFrames
        var chunksUploaded = 0
        // The lambda reads chunksUploaded when it is called, so byte progress for the current
        // chunk is combined with the number of chunks finished before it.
        val updateProgress = { progress: Long, total: Long ->
            val itemProgress = calculateUploadProgress(progress, total, chunksUploaded, chunksToUpload)
            progressListener.invoke(itemProgress)
        }

        // The order matters for the count: a page's data goes before its frames, and the counter
        // rises only after each call returns.
        pages.forEach { page ->
            uploadPageData(resourceId, page, updateProgress)
            chunksUploaded++
            page.frames.forEach { frame ->
                uploadImage(resourceId, frame, updateProgress)
                chunksUploaded++
            }
        }
    }

    private fun uploadPageData(
        resourceId: String, documentPage: DocumentPage,
        progressListener: (progress: Long, total: Long) -> Unit
    ) {
        try {
            // The metadata part is null when the page has no imageInfo, while the full-image part
            // reports its byte progress through the listener.
            val multipartFormDataMetadataPart = documentPage.imageInfo?.createMultipartFormData()
            val multiPartFormDataFullImage =
                documentPage.createMultipartFormData(progressListener)
            val error = apiService.uploadPage(
                sessionId = session.id, resourceId = resourceId,
                pageNumber = documentPage.pageNumber, token = session.token,
                clientSdkMetadata = deviceMetadata.toBase64(),
                multipartFormDataMetadataPart = multipartFormDataMetadataPart,
                multipartFormDataFullImage = multiPartFormDataFullImage
            ).blockingGet()
            // blockingGet yields a nullable error, and a non-null one is thrown to abort the
            // remaining uploads.
            error?.let { exception -> throw exception }
        } catch (exception: Throwable) {
            throw exception
        }
    }

    private fun uploadImage(
        resourceId: String, frame: DocumentFrame,
        progressListener: (progress: Long, total: Long) -> Unit
    ) {
        val multiPartFormDataFullImage =
            frame.createMultipartFormData(progressListener)
        // Frames are addressed by page number and frame number within the same resource.
        val error = apiService.uploadFrame(
            sessionId = session.id, resourceId = resourceId,
            pageNumber = frame.pageNumber,
            frameNumber = frame.frameNumber, token = session.token,
            clientSdkMetadata = deviceMetadata.toBase64(),
            multipartFormDataFullImage = multiPartFormDataFullImage
        ).blockingGet()
        error?.let { exception -> throw exception }
    }

    private fun uploadChipData(
        document: Document, progressListener: (progress: Double) -> Unit
    ) {
        val chipData = document.chipData ?: return
        val uploadableMultiPartProto =
            UploadableMultipartProto(chipData)
        // Bytes sent become a fraction: 512 of 2048 gives 0.25, which buildRequest turns into 0.9
        // + 0.025 = 0.925.
        val progress = { sent: Long, total: Long -> progressListener.invoke(sent.toDouble() / total) }
        val multiPartFormDataChipData =
            uploadableMultiPartProto.createMultipartFormData(progress)
        val error =
            apiService.uploadChipData(
                sessionId = session.id, resourceId = document.resourceInfo.resourceId,
                token = session.token, clientSdkMetadata = deviceMetadata.toBase64(),
                multipartFormDataChipData = multiPartFormDataChipData
            ).blockingGet()
        error?.let { exception -> throw exception }
    }

    private fun uploadOcrData(document: Document) {
        val ocrData = document.ocrData
        ocrData ?: return
        val error =
            apiService.uploadOcr(
                sessionId = session.id, resourceId = document.resourceInfo.resourceId,
                token = session.token, clientSdkMetadata = deviceMetadata.toBase64(),
                sendOcrDataMessage = ocrData
            )
                .blockingGet()
        error?.let { exception -> throw exception }
    }
}
