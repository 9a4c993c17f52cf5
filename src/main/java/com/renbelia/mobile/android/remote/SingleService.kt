/*
 * Base for backend calls with one result; execute passes params, null by default, to buildRequest.
 */
package com.renbelia.mobile.android.remote

import io.reactivex.Single

/**
 * A backend call that gives one result.
 */
abstract class SingleService<R, P> {

    protected abstract fun buildRequest(params: P?): Single<R>

    fun execute(params: P? = null): Single<R> = buildRequest(params)
}
