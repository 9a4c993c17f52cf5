/*
 * Maps each chip reader event to the reading state that EventTransformer passes on.
 */
package com.renbelia.mobile.android.mrtd.data

import com.renbelia.mobile.android.mrtd.domain.model.ChipReadState
import com.renbelia.mobile.android.mrtd.domain.model.MrtdError
import com.renbelia.mobile.android.mrtd.domain.model.MrtdState
import com.renbelia.mobile.android.mrtd.domain.model.ReadingState
import com.renbelia.mobile.android.mrtd.domain.model.RetryableErrorState
import com.renbelia.mobile.mpp.mrtddump.MrtdReaderEvent
import com.renbelia.mobile.mpp.mrtddump.MrtdReaderException
import javax.inject.Inject

/**
 * The state that each reader event leads to. A failure is retryable until MrtdStateMachine's error
 * handler counts it; it is fatal at once when the chip refused a command (a wrong credential, or no
 * travel document application), since trying again cannot help.
 */
internal class ReaderStateMachine @Inject constructor() {

    /**
     * The when covers every event type, so although the return type allows null, no event yields
     * it here. A failure always becomes RetryableErrorState. Its error is marked fatal exactly
     * when it is an MrtdReaderException, and the flag is left for later handling.
     */
    fun mapEvent(event: MrtdReaderEvent): MrtdState? = when (event) {
        MrtdReaderEvent.Connected -> ReadingState
        is MrtdReaderEvent.Completed -> ChipReadState(event.files)
        is MrtdReaderEvent.Failed ->
            RetryableErrorState(MrtdError(event.error, event.error is MrtdReaderException))
    }
}
