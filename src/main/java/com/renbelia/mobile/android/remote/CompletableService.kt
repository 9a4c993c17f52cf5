/*
 * execute only forwards params to the subclass's buildRequest.
 */
package com.renbelia.mobile.android.remote

import io.reactivex.Completable

/**
 * A backend call that only completes or fails.
 */
abstract class CompletableService<P> {

    /**
     * Receives Unit whenever execute is called with no argument, whatever P is.
     */
    protected abstract fun buildRequest(params: P): Completable

    /**
     * params may be left out when P is Unit.
     */
    @Suppress("UNCHECKED_CAST")
    fun execute(params: P = Unit as P): Completable = buildRequest(params)
}
