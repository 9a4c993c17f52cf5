/*
 * Base for work with a single result. A subclass builds the Single, execute runs it on io and
 * reports on main, and the kept Disposables let clear stop pending calls.
 */
package com.renbelia.mobile.android.yotidocs.common

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.observers.DisposableSingleObserver
import io.reactivex.schedulers.Schedulers

/**
 * A use case that gives one result: it runs on the io scheduler and reports on the main thread.
 */
abstract class SingleUseCase<T, P> {

    private val disposables = CompositeDisposable()

    /**
     * params is null when execute leaves it out, so subclasses must cope with null.
     */
    protected abstract fun buildUseCase(params: P?): Single<T>

    fun execute(observer: DisposableSingleObserver<T>, params: P? = null) {
        // Each call adds a new subscription, so calling execute twice runs the work twice, each
        // time with its own observer.
        disposables.add(
            buildUseCase(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(observer)
        )
    }

    /**
     * Disposes the running executions, so their observers hear nothing more.
     */
    fun clear() {
        disposables.clear()
    }
}
