/*
 * Base for chunked uploads. calculateUploadProgress gives the overall fraction: with 4 chunks in
 * all, 2 done and 500 of 1000 bytes of the third sent, it returns (2 + 0.5) / 4 = 0.625.
 */
package com.renbelia.mobile.android.remote

import io.reactivex.Flowable

/**
 * A backend upload that reports its progress from 0 to 1.
 */
abstract class UploadService<P> {

    protected abstract fun buildRequest(params: P?): Flowable<Double>

    fun execute(params: P? = null): Flowable<Double> = buildRequest(params)

    /**
     * The progress of chunksToUpload equal chunks when chunksUploaded are done and the next has
     * sent progress bytes of total.
     */
    protected fun calculateUploadProgress(
        progress: Long,
        total: Long,
        chunksUploaded: Int,
        chunksToUpload: Int
    ): Double = (chunksUploaded + progress.toDouble() / total) / chunksToUpload
}
