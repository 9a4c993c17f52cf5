/*
 * Produces the chip reading states for the rest of the reading flow by merging user triggers from
 * cancel and retry with NFC tags received as local broadcasts. Each tag starts a new MrtdReader
 * whose events EventTransformer maps to states, and any newer trigger or tag cancels that reading.
 */
package com.renbelia.mobile.android.mrtd.data

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.nfc.NfcAdapter
import android.nfc.Tag
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.renbelia.mobile.android.mrtd.domain.MrtdController
import com.renbelia.mobile.android.mrtd.domain.model.IdleState
import com.renbelia.mobile.android.mrtd.domain.model.MrtdState
import com.renbelia.mobile.android.mrtd.domain.model.ReadyState
import com.renbelia.mobile.mpp.mrtddump.MrtdReader
import com.renbelia.mobile.mpp.mrtddump.auth.MrtdAuthentication
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.onStart
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Reads the chip of each tag that the screen's NFC reader mode hands on as a local broadcast
 * (ACTION_TAG_DISCOVERED with NfcAdapter.EXTRA_TAG). Ready at the start and on retry, idle on
 * cancel; each of these, and each new tag, stops the reading under way.
 */
@Singleton
internal class MrtdControllerImpl @Inject constructor(
    private val broadcastManager: LocalBroadcastManager,
    private val authentication: MrtdAuthentication,
    private val transformer: EventTransformer,
) : MrtdController {

    /**
     * There is no replay, so a trigger emitted while nothing collects states() is lost. The one
     * extra slot lets tryEmit succeed without suspending, but a second trigger that comes before
     * the collector catches up is dropped.
     */
    private val triggers = MutableSharedFlow<MrtdState>(extraBufferCapacity = 1)

    /**
     * Each collection gets ReadyState first and registers its own tag receiver. A tag yields its
     * reader's states, and any other value passes on as a single state.
     */
    override fun states(): Flow<MrtdState> =
        merge(triggers.onStart { emit(ReadyState) }, tags()).flatMapLatest { next ->
            if (next is Tag) transformer.transform(MrtdReader(authentication).read(next)) else flowOf(next as MrtdState)
        }

    /**
     * The receiver lives only while the flow is collected; awaitClose unregisters it when the
     * collector is cancelled.
     */
    private fun tags(): Flow<Tag> = callbackFlow {
        val receiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                // Intents without a Tag extra are ignored, and trySend drops a tag when the
                // channel buffer is full.
                intent.getParcelableExtra<Tag>(NfcAdapter.EXTRA_TAG)?.let { trySend(it) }
            }
        }
        broadcastManager.registerReceiver(receiver, IntentFilter(ACTION_TAG_DISCOVERED))
        awaitClose { broadcastManager.unregisterReceiver(receiver) }
    }

    override fun cancel() {
        triggers.tryEmit(IdleState)
    }

    override fun retry() {
        triggers.tryEmit(ReadyState)
    }

    companion object {
        const val ACTION_TAG_DISCOVERED = "com.renbelia.mobile.android.mrtd.TAG_DISCOVERED"
    }
}
