/*
 * Base for work that yields no value. A subclass builds the Completable, execute subscribes to it
 * and keeps the Disposable, and clear cancels everything started so far.
 */
package com.renbelia.mobile.android.yotidocs.common

import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.observers.DisposableCompletableObserver
import io.reactivex.schedulers.Schedulers

/**
 * A use case that only completes or fails: it runs on the io scheduler and reports on the main
 * thread.
 */
abstract class CompletableUseCase<P> {

    private val disposables = CompositeDisposable()

    protected abstract fun buildUseCase(params: P): Completable

    /**
     * params may be left out when P is Unit.
     */
    @Suppress("UNCHECKED_CAST")
    fun execute(observer: DisposableCompletableObserver, params: P = Unit as P) {
        // subscribeWith returns the observer itself, which is a Disposable, so it can be added
        // straight to the composite.
        disposables.add(
            buildUseCase(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(observer)
        )
    }

    fun clear() {
        // clear disposes the subscriptions but leaves the composite usable, so execute still works
        // afterwards; dispose would reject later additions.
        disposables.clear()
    }
}
