/*
 * Turns chip reader events into reading states for MrtdControllerImpl.
 */
package com.renbelia.mobile.android.mrtd.data

import com.renbelia.mobile.android.mrtd.domain.model.MrtdState
import com.renbelia.mobile.mpp.mrtddump.MrtdReaderEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flow
import javax.inject.Inject

/**
 * Turns the reader's events into states through the state machine, dropping events that lead to
 * none.
 */
internal class EventTransformer @Inject constructor(val stateMachine: ReaderStateMachine) {

    /**
     * The flow is cold: each collection re-collects events through a new MrtdEventCollector, given
     * this flow's collector and this transformer. Null states it emits are filtered out.
     */
    fun transform(events: Flow<MrtdReaderEvent>): Flow<MrtdState> =
        flow<MrtdState?> { events.collect(MrtdEventCollector(this, this@EventTransformer)) }.filterNotNull()
}
