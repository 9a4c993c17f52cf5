/*
 * States of a chip reading. Because the class is sealed, a when over them can be checked for
 * completeness. ChipReadState is a plain class, so it compares by identity.
 */
package com.renbelia.mobile.android.mrtd.domain.model

/**
 * Where the reading of a document's chip stands, as MrtdStateMachine hands it to the screen.
 */
sealed class MrtdState

/** Not reading: nothing asked for yet, or the reading was cancelled. */
object IdleState : MrtdState()

/** Waiting for the document to be held to the device. */
object ReadyState : MrtdState()

/** The chip answered and is being read. */
object ReadingState : MrtdState()

/** The chip was read: its files keyed by their tag. */
class ChipReadState(val chipData: Map<Int, ByteArray>) : MrtdState()

/** No chip came in time: the reading may be tried again. */
object RetryState : MrtdState()

/** No chip came in time too often: the reading ends. */
object TerminalState : MrtdState()

/**
 * ReaderStateMachine wraps every reader failure in this state, fatal or not, and the error's
 * isFatal tells the two apart.
 */
data class RetryableErrorState(val error: MrtdError) : MrtdState()

data class FatalErrorState(val error: MrtdError) : MrtdState()
