/*
 * Sealed liveness error whose one subtype carries the remaining attempt count, also written into
 * its cause message.
 */
package com.renbelia.mobile.android.zoomliveness.capture.entity

sealed class ZoomLivenessException(throwable: Throwable) : Throwable(throwable) {

    class AttemptsLeftException(
        val attemptsLeft: Int
    ) : ZoomLivenessException(
        Throwable("An error occurred with the liveness verification and there are $attemptsLeft attempts left")
    )
}
