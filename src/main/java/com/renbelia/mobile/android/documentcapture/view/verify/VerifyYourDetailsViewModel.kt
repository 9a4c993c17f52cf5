/*
 * Turns screen actions into one-shot VerifyEvent values that the view observes through result.
 * Every method wraps its event in a SingleEvent and sets it on the same MutableLiveData, so an
 * observer that is not active sees only the latest event.
 */
package com.renbelia.mobile.android.documentcapture.view.verify

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.renbelia.mobile.android.commonui.SingleEvent
import com.renbelia.mobile.android.documentcapture.view.scan.DocumentScanResultViewData
import javax.inject.Inject

class VerifyYourDetailsViewModel @Inject constructor(
        private val bacCredentialMapper: BacCredentialMapper
) : ViewModel() {

    private val eventData = MutableLiveData<SingleEvent<VerifyEvent>?>()
    val result: LiveData<SingleEvent<VerifyEvent>?> = eventData

    private fun postEvent(event: VerifyEvent) {
        // Assigning value rather than calling postValue means these methods must be called on the
        // main thread.
        eventData.value = SingleEvent(event)
    }

    fun onDocumentScanned(documentScanResultViewData: DocumentScanResultViewData) {
        postEvent(VerifyEvent.DocumentScanned(documentScanResultViewData))
    }

    fun postMappedDetails(documentScanResultViewData: DocumentScanResultViewData) {
        postEvent(VerifyEvent.CredentialsMapped(bacCredentialMapper.map(documentScanResultViewData)))
    }

    fun postCancelled() {
        postEvent(VerifyEvent.Cancelled)
    }

    fun onChipRead(chip: Map<Int, ByteArray>, documentScanResultViewData: DocumentScanResultViewData) {
        // The chip map is set on the instance that was passed in, and that same instance is then
        // posted as DocumentScanned.
        documentScanResultViewData.setChipData(chip)
        postEvent(VerifyEvent.DocumentScanned(documentScanResultViewData))
    }

    fun postRetry() {
        postEvent(VerifyEvent.Retry)
    }
}
