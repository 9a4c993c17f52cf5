/*
 * Adds the same error-translation step to Completable, Single and Flowable. The error is swapped
 * for the mapper's result, so the stream still ends in an error, and any values emitted before it
 * are kept.
 */
package com.renbelia.mobile.android.yotidocs.common.extension

import com.renbelia.mobile.android.yotidocs.common.Mapper
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single

/**
 * Replaces any error with the error entity that the mapper gives for it.
 */
fun Completable.onErrorMapToErrorEntity(mapper: Mapper<Throwable, Throwable>): Completable =
    onErrorResumeNext { Completable.error(mapper.map(it)) }

fun <T> Single<T>.onErrorMapToErrorEntity(mapper: Mapper<Throwable, Throwable>): Single<T> =
    onErrorResumeNext { Single.error(mapper.map(it)) }

/**
 * The lambda's parameter type is written out so that Kotlin picks the Function overload of
 * onErrorResumeNext rather than the Publisher one.
 */
fun <T> Flowable<T>.onErrorMapToErrorEntity(mapper: Mapper<Throwable, Throwable>): Flowable<T> =
    onErrorResumeNext { error: Throwable -> Flowable.error<T>(mapper.map(error)) }
