package com.renbelia.mobile.android.remote

import io.reactivex.Single

/**
 * A backend call that gives one result.
 */
abstract class SingleService<P, R> {

    protected abstract fun buildRequest(params: P): Single<R>

    fun execute(params: P): Single<R> = buildRequest(params)
}
