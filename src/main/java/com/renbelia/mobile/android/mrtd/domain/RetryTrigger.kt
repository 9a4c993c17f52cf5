/*
 * Wraps MrtdController so callers can invoke its retry action alone.
 */
package com.renbelia.mobile.android.mrtd.domain

import javax.inject.Inject

internal class RetryTrigger @Inject constructor(private val controller: MrtdController) {
    fun retry() = controller.retry()
}
