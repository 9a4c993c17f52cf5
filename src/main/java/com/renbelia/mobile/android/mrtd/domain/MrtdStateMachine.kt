/*
 * Maps the controller's states to the ones observed downstream, asking ErrorHandler whether to
 * retry or give up. transformLatest cancels the running block when a new state arrives. As a
 * result, the 15-second wait after ReadyState yields an attempt result only if no other state
 * comes first.
 */
package com.renbelia.mobile.android.mrtd.domain

import com.renbelia.mobile.android.mrtd.domain.model.IdleState
import com.renbelia.mobile.android.mrtd.domain.model.MrtdState
import com.renbelia.mobile.android.mrtd.domain.model.ReadyState
import com.renbelia.mobile.android.mrtd.domain.model.RetryableErrorState
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.transformLatest
import javax.inject.Inject

internal class MrtdStateMachine @Inject constructor(
    private val controller: MrtdController,
    private val errorHandler: ErrorHandler,
) {

    /**
     * The inner flow is collected into the transformLatest collector, so the next upstream state
     * cancels it, including its delay.
     */
    fun observeStates(): Flow<MrtdState> = controller.states().transformLatest { state ->
        flow {
            when {
                state == ReadyState -> {
                    emit(state)
                    // Once ready, wait a while, then let the error handler decide
                    // between retrying and giving up.
                    delay(15000L)
                    emit(errorHandler.onAttempt())
                }

                state == IdleState -> {
                    // Going idle clears the attempt count, so the next ready state starts a fresh
                    // budget of attempts.
                    errorHandler.reset()
                    emit(state)
                }

                // The controller's retryable error is re-judged here and may come out as retryable
                // again or as fatal.
                state is RetryableErrorState ->
                    emit(errorHandler.onError(state.error))

                else -> emit(state)
            }
        }.collect(this)
    }

}
