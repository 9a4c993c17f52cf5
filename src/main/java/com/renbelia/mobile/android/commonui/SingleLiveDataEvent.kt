/*
 * A MutableLiveData whose pending flag is raised by each set and cleared by the first observer to
 * receive the value.
 */
package com.renbelia.mobile.android.commonui

import androidx.annotation.MainThread
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import java.util.concurrent.atomic.AtomicBoolean

/**
 * LiveData for one-off events: each value set reaches an observer once, so a view that comes
 * back does not act on it again. value still reads the last one set.
 */
class SingleLiveDataEvent<T>() : MutableLiveData<T>() {

    /**
     * One flag serves all observers: with two observers, only the first one notified gets each
     * value.
     */
    private val pending = AtomicBoolean(false)

    /**
     * Starts out holding value, for the first observer.
     */
    constructor(value: T) : this() {
        setValue(value)
    }

    @MainThread
    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        super.observe(owner) { value ->
            if (pending.compareAndSet(true, false)) {
                observer.onChanged(value)
            }
        }
    }

    @MainThread
    override fun setValue(value: T?) {
        // The flag is raised before super.setValue, whose dispatch runs the wrapped observers and
        // must see it true.
        pending.set(true)
        super.setValue(value)
    }
}
