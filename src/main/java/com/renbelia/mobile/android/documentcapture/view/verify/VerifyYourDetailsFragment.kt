/*
 * onViewCreated reports the scan result to VerifyYourDetailsViewModel, whose events come back
 * through onEvent. The Scan chip button leads to CredentialsMapped, which builds an MRTD component
 * for that credential, collects its state machine in scope and turns on NFC reader mode. Reader
 * mode sends each tag as a local broadcast with MrtdControllerImpl.ACTION_TAG_DISCOVERED. A
 * ChipReadState sets chipRead and passes the chip data to the view model. From then on, a
 * DocumentScanned event navigates to the upload screen instead of showing the document number.
 */
package com.renbelia.mobile.android.documentcapture.view.verify

import android.content.Context
import android.content.Intent
import android.nfc.NfcAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.navigation.fragment.findNavController
import com.renbelia.mobile.android.commonui.BaseFragment
import com.renbelia.mobile.android.commonui.di.viewmodel.SavedStateHandleHolderViewModelFactoryProvider
import com.renbelia.mobile.android.commonui.extension.navigateSafe
import com.renbelia.mobile.android.documentcapture.DocumentCaptureSession
import com.renbelia.mobile.android.documentcapture.R
import com.renbelia.mobile.android.documentcapture.view.scan.DocumentScanResultViewData
import com.renbelia.mobile.android.mrtd.data.MrtdControllerImpl
import com.renbelia.mobile.android.mrtd.di.DaggerMrtdComponent
import com.renbelia.mobile.android.mrtd.di.MrtdComponent
import com.renbelia.mobile.android.mrtd.di.MrtdModule
import com.renbelia.mobile.android.mrtd.domain.model.BacCredential
import com.renbelia.mobile.android.mrtd.domain.model.ChipReadState
import com.renbelia.mobile.android.mrtd.domain.model.FatalErrorState
import com.renbelia.mobile.android.mrtd.domain.model.IdleState
import com.renbelia.mobile.android.mrtd.domain.model.MrtdState
import com.renbelia.mobile.android.mrtd.domain.model.ReadingState
import com.renbelia.mobile.android.mrtd.domain.model.ReadyState
import com.renbelia.mobile.android.mrtd.domain.model.RetryState
import com.renbelia.mobile.android.mrtd.domain.model.RetryableErrorState
import com.renbelia.mobile.android.mrtd.domain.model.TerminalState
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import javax.inject.Inject

/**
 * The check of the scanned details before the chip is read, and the reading of the chip: NFC reader
 * mode hands each tag to the chip reader, whose states MrtdStateMachine gives this screen. With the
 * chip read, the document goes on to the upload.
 */
class VerifyYourDetailsFragment : BaseFragment() {

    @Inject
    lateinit var viewModelFactoryProvider: SavedStateHandleHolderViewModelFactoryProvider

    private lateinit var viewModel: VerifyYourDetailsViewModel
    private lateinit var scanResult: DocumentScanResultViewData
    private var scope = MainScope()
    /**
     * Null until the first credential arrives, so Cancel or Retry before then does nothing.
     */
    private var mrtd: MrtdComponent? = null
    private var reading: Job? = null
    /**
     * A plain field: it survives view recreation within this fragment instance, but nothing saves
     * it to a bundle.
     */
    private var chipRead = false

    override fun onAttach(context: Context) {
        DocumentCaptureSession.getInstance().getFeatureComponent(requireActivity()).inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.yds_fragment_verify_details, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Recreated here because onDestroyView cancels it, and a cancelled scope launches nothing.
        scope = MainScope()
        scanResult = VerifyYourDetailsFragmentArgs.fromBundle(requireArguments()).documentScanResultViewData
        viewModel = ViewModelProvider(this, viewModelFactoryProvider.create(this))[VerifyYourDetailsViewModel::class.java]
        view.findViewById<View>(R.id.buttonScanChip).setOnClickListener { viewModel.postMappedDetails(scanResult) }
        view.findViewById<View>(R.id.buttonChipRetry).setOnClickListener { viewModel.postRetry() }
        view.findViewById<View>(R.id.buttonChipCancel).setOnClickListener { viewModel.postCancelled() }
        // Events whose content is null are skipped.
        viewModel.result.observe(viewLifecycleOwner) { event -> event?.content?.let(::onEvent) }
        viewModel.onDocumentScanned(scanResult)
    }

    private fun onEvent(event: VerifyEvent) {
        when (event) {
            is VerifyEvent.DocumentScanned -> if (chipRead) {
                findNavController().navigateSafe(UploadDirections(event.documentScanResultViewData))
            } else {
                // Shows the first document number that any capture result read; if none did, the
                // template gets an empty string.
                val number = event.documentScanResultViewData.captureResults.firstNotNullOfOrNull { it.data?.documentNumber }
                text(R.id.verifyDocumentNumber, getString(R.string.yds_chip_document_number, number.orEmpty()))
            }
            is VerifyEvent.CredentialsMapped -> startReading(event.bacCredential)
            VerifyEvent.Cancelled -> mrtd?.cancelTrigger()?.cancel()
            VerifyEvent.Retry -> mrtd?.retryTrigger()?.retry()
        }
    }

    private fun startReading(credential: BacCredential) {
        val context = requireContext().applicationContext
        // Each reading gets a new component, which carries the credential in MrtdModule and uses
        // the application context, so it does not hold the activity.
        val component = DaggerMrtdComponent.builder().context(context).mrtdModule(MrtdModule(credential)).build()
        mrtd = component
        // Cancelling the previous collection stops two state machines from updating the same
        // views.
        reading?.cancel()
        reading = component.stateMachine().observeStates().onEach(::onState).launchIn(scope)
        // Without an NFC adapter, getDefaultAdapter returns null and reader mode is skipped, but
        // the states are still observed. Reader mode polls NFC-A and NFC-B and skips the NDEF
        // check.
        NfcAdapter.getDefaultAdapter(context)?.enableReaderMode(requireActivity(), { tag ->
            LocalBroadcastManager.getInstance(context)
                .sendBroadcast(Intent(MrtdControllerImpl.ACTION_TAG_DISCOVERED).putExtra(NfcAdapter.EXTRA_TAG, tag))
        }, NfcAdapter.FLAG_READER_NFC_A or NfcAdapter.FLAG_READER_NFC_B or NfcAdapter.FLAG_READER_SKIP_NDEF_CHECK, null)
    }

    private fun onState(state: MrtdState) {
        // States that arrive when there is no view are dropped.
        val view = view ?: return
        val status = when (state) {
            IdleState -> ""
            ReadyState -> getString(R.string.yds_chip_ready)
            ReadingState -> getString(R.string.yds_chip_reading)
            RetryState -> getString(R.string.yds_chip_not_found)
            // RetryState and TerminalState share the not-found message; only RetryState shows
            // Retry.
            TerminalState -> getString(R.string.yds_chip_not_found)
            is RetryableErrorState -> getString(R.string.yds_chip_read_failed)
            is FatalErrorState -> getString(R.string.yds_chip_cannot_read)
            is ChipReadState -> {
                // Returns before the status and button updates, so the last shown state stays on
                // screen.
                chipRead = true
                viewModel.onChipRead(state.chipData, scanResult)
                return
            }
        }
        text(R.id.chipStatus, status)
        // Idle shows only Scan chip. RetryState and RetryableErrorState show Retry and Cancel.
        // Ready, Reading, Terminal and FatalError show only Cancel.
        view.findViewById<View>(R.id.buttonScanChip).visibility = if (state == IdleState) View.VISIBLE else View.GONE
        view.findViewById<View>(R.id.buttonChipRetry).visibility =
            if (state == RetryState || state is RetryableErrorState) View.VISIBLE else View.GONE
        view.findViewById<View>(R.id.buttonChipCancel).visibility = if (state == IdleState) View.GONE else View.VISIBLE
    }

    private fun text(id: Int, value: String) {
        // requireView throws when there is no view. onState returns earlier in that case, and
        // onEvent runs only while the view lifecycle is observing.
        requireView().findViewById<TextView>(id).text = value
    }

    override fun onDestroyView() {
        // Reader mode is turned off only when an activity is still attached.
        activity?.let { NfcAdapter.getDefaultAdapter(it)?.disableReaderMode(it) }
        // Cancelling the scope also ends the reading job launched in it.
        scope.cancel()
        super.onDestroyView()
    }

    /**
     * Hand-made NavDirections for the global upload action. The bundle comes from
     * VerifyYourDetailsFragmentArgs, so it uses the same argument key that this screen reads.
     */
    private class UploadDirections(private val scanResult: DocumentScanResultViewData) :
        androidx.navigation.NavDirections {
        override fun getActionId(): Int = R.id.action_global_to_upload
        override fun getArguments(): Bundle = VerifyYourDetailsFragmentArgs(scanResult).toBundle()
    }
}
