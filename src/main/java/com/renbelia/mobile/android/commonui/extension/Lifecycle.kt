/*
 * Lets a LifecycleOwner observe LiveData through plain lambdas, either for as long as the owner's
 * lifecycle allows or for one value only.
 */
package com.renbelia.mobile.android.commonui.extension

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer

fun <T : Any, L : LiveData<T>> LifecycleOwner.observe(liveData: L, body: (T) -> Unit) {
    liveData.observe(this, Observer { body(it) })
}

// Delivers the first value only, then removes the observer.
fun <T : Any, L : LiveData<T>> LifecycleOwner.observeOnce(liveData: L, body: (T) -> Unit) {
    liveData.observe(this, object : Observer<T> {
        override fun onChanged(t: T) {
            body(t)
            // Here this is the anonymous observer itself, so only this observer is detached.
            liveData.removeObserver(this)
        }
    })
}
