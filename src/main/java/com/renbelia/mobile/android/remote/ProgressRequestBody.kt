/*
 * Wraps a request body so an upload can report progress while OkHttp writes it.
 */
package com.renbelia.mobile.android.remote

import okhttp3.MediaType
import okhttp3.RequestBody
import okio.Buffer
import okio.BufferedSink
import okio.ForwardingSink
import okio.Okio

/**
 * Sends requestBody as it is and reports the bytes written so far and the total.
 */
class ProgressRequestBody(
    private val requestBody: RequestBody,
    private val progressListener: (Long, Long) -> Unit
) : RequestBody() {

    override fun contentType(): MediaType? = requestBody.contentType()

    /**
     * May be -1 when the wrapped body's length is unknown, and that -1 becomes the listener's
     * total.
     */
    override fun contentLength(): Long = requestBody.contentLength()

    override fun writeTo(sink: BufferedSink) {
        val total = contentLength()
        val countingSink = object : ForwardingSink(sink) {
            // Counted per writeTo call, so a body written again starts from zero.
            private var written = 0L

            override fun write(source: Buffer, byteCount: Long) {
                super.write(source, byteCount)
                written += byteCount
                progressListener(written, total)
            }
        }
        val bufferedSink = Okio.buffer(countingSink)
        requestBody.writeTo(bufferedSink)
        // The flush pushes the last buffered bytes through the counting sink, so the final report
        // fires, for example (20000, 20000) for a 20000-byte body.
        bufferedSink.flush()
    }
}
