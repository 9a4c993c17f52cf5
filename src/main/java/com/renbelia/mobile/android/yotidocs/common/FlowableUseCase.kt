/*
 * Base for work that emits a stream. A subclass builds the Flowable from optional params, execute
 * subscribes on io and delivers on main, and each subscription is kept so that clear can cancel
 * it.
 */
package com.renbelia.mobile.android.yotidocs.common

import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subscribers.DisposableSubscriber

/**
 * A use case that gives a stream of results: it runs on the io scheduler and reports on the main
 * thread.
 */
abstract class FlowableUseCase<T, P> {

    private val disposables = CompositeDisposable()

    /**
     * params is null when execute is called without it, so subclasses must handle a null argument.
     */
    protected abstract fun buildUseCase(params: P?): Flowable<T>

    fun execute(subscriber: DisposableSubscriber<T>, params: P? = null) {
        // The subscriber is the Disposable kept here. It can also dispose itself, which ends only
        // that one execution.
        disposables.add(
            buildUseCase(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(subscriber)
        )
    }

    /**
     * Disposes the running executions, so their subscribers hear nothing more.
     */
    fun clear() {
        disposables.clear()
    }
}
