/*
 * Lets a collector of MrtdState? values take MrtdReaderEvent values instead: each event is mapped
 * by transform.stateMachine.mapEvent, and the result is emitted to the wrapped collector.
 */
package com.renbelia.mobile.android.mrtd.data

import com.renbelia.mobile.android.mrtd.domain.model.MrtdState
import com.renbelia.mobile.mpp.mrtddump.MrtdReaderEvent
import kotlinx.coroutines.flow.FlowCollector

internal class MrtdEventCollector(
    private val collector: FlowCollector<MrtdState?>,
    private val transform: EventTransformer,
) : FlowCollector<MrtdReaderEvent> {

    override suspend fun emit(value: MrtdReaderEvent) =
        collector.emit(
            transform.stateMachine.mapEvent(value),
        )
}
