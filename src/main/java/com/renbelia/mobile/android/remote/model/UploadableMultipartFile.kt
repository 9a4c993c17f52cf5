/*
 * Wraps a file on disk as a multipart form part and reports upload progress through
 * ProgressRequestBody.
 */
package com.renbelia.mobile.android.remote.model

import com.renbelia.mobile.android.remote.ProgressRequestBody

import java.io.File

import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody

open class UploadableMultipartFile(
    private val fileType: FileType,
    private val path: String,
    pageNumber: Int = 1
) {

    /**
     * A page number below 1 throws IllegalArgumentException during construction.
     */
    init {
        require(pageNumber >= 1) { "Page number has to be 1-based!!" }
    }

    /**
     * RequestBody.create with a File does not read the file here; its contents are read when the
     * body is written, so a bad path fails during the upload. The listener receives the (bytes,
     * total) pairs that ProgressRequestBody reports.
     */
    fun createMultipartFormData(progressListener: (Long, Long) -> Unit): MultipartBody.Part {
        val file = File(path)
        val mediaType = MediaType.parse(fileType.mediaType)
        val fileBody = RequestBody.create(mediaType, file)

        val progressRequestBody = ProgressRequestBody(requestBody = fileBody) { bytes, total ->
            progressListener(bytes, total)
        }

        // The part is named binary-content and uses the file's last path segment as its filename.
        return MultipartBody.Part
            .createFormData("binary-content", file.name, progressRequestBody)
    }
}
