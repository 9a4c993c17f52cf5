/*
 * Result codes above RESULT_FIRST_USER, and helpers that set one and finish the activity so that
 * the caller receives it.
 */
package com.renbelia.mobile.android.commonui.extension

import android.app.Activity

/**
 * A feature asks the whole SDK to close.
 */
const val RESULT_CLOSE_YOTIDOCSDK = Activity.RESULT_FIRST_USER

/**
 * The user left a feature's flow before its end.
 */
const val RESULT_FLOW_CANCELED = Activity.RESULT_FIRST_USER + 1

fun Activity.finishWithResult(resultCode: Int) {
    setResult(resultCode)
    finish()
}

fun Activity.closeYotiDocSDK() {
    finishWithResult(RESULT_CLOSE_YOTIDOCSDK)
}
