/*
 * Chooses the state that follows a ready timeout or a reported error, and counts both across
 * calls. reset clears only the attempt count, so non-fatal errors keep adding up for the
 * instance's lifetime.
 */
package com.renbelia.mobile.android.mrtd.domain

import com.renbelia.mobile.android.mrtd.domain.model.FatalErrorState
import com.renbelia.mobile.android.mrtd.domain.model.MrtdError
import com.renbelia.mobile.android.mrtd.domain.model.MrtdState
import com.renbelia.mobile.android.mrtd.domain.model.RetryState
import com.renbelia.mobile.android.mrtd.domain.model.RetryableErrorState
import com.renbelia.mobile.android.mrtd.domain.model.TerminalState
import javax.inject.Inject

internal class ErrorHandler @Inject constructor() {

    private var errorCount: Int = 0
    private var attempts: Int = 0

    /**
     * Counts 1 and 2 give RetryState, and the third call since reset gives TerminalState.
     */
    fun onAttempt(): MrtdState =
        if (++attempts > 2) TerminalState else RetryState

    /**
     * Fatal errors end at once without being counted, and the third non-fatal error is escalated
     * to FatalErrorState.
     */
    fun onError(error: MrtdError): MrtdState =
        if (error.isFatal()) {
            FatalErrorState(error)
        } else {
            if (++errorCount > 2) FatalErrorState(error) else RetryableErrorState(error)
        }

    fun reset() {
        attempts = 0
    }
}
