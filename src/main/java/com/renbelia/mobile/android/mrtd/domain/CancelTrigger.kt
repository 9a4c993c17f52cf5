/*
 * Wraps MrtdController so callers can invoke its cancel action alone.
 */
package com.renbelia.mobile.android.mrtd.domain

import javax.inject.Inject

internal class CancelTrigger @Inject constructor(private val controller: MrtdController) {
    fun cancel() = controller.cancel()
}
