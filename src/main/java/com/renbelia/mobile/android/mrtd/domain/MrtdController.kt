/*
 * Contract between the reading flow and the chip reader, implemented by MrtdControllerImpl.
 */
package com.renbelia.mobile.android.mrtd.domain

import com.renbelia.mobile.android.mrtd.domain.model.MrtdState
import kotlinx.coroutines.flow.Flow

/**
 * Runs the chip reader: the states of the reading, and the user's cancel and retry.
 */
interface MrtdController {
    fun states(): Flow<MrtdState>
    fun cancel()
    fun retry()
}
