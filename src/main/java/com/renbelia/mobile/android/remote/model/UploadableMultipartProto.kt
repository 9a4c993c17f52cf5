/*
 * Encodes a Wire protobuf message into a binary-content form part sent as
 * application/octet-stream, with optional progress reporting.
 */
package com.renbelia.mobile.android.remote.model

import com.squareup.wire.Message
import com.renbelia.mobile.android.remote.ProgressRequestBody

import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody

open class UploadableMultipartProto(val message: Message<*, *>) {

    fun createMultipartFormData(
        progressListener: ((Long, Long) -> Unit)? = null
    ): MultipartBody.Part {
        // The body starts as plain encoded bytes and is replaced by a progress-reporting wrapper
        // only when a listener is given.
        var body: RequestBody
        val data = message.encode()
        body = RequestBody.create(MediaType.parse(FileType.UNKNOWN.mediaType), data)

        progressListener?.let {
            body = ProgressRequestBody(
                requestBody = body,
                progressListener = it
            )
        }

        // Uses the same part name as UploadableMultipartFile, so proto and file uploads fill the
        // same form field.
        return MultipartBody.Part
            .createFormData("binary-content", "", body)
    }
}
