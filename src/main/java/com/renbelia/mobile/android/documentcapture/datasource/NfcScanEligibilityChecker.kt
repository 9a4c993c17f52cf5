/*
 * Decides whether a scanned document should go on to an NFC read, combining flags on the document
 * with the device adapter state from the injected repository.
 */
package com.renbelia.mobile.android.documentcapture.datasource

import com.renbelia.mobile.android.documentcapture.scan.model.ScanDocumentEntity
import com.renbelia.mobile.android.mrtd.data.NfcStateRepository
import com.renbelia.mobile.android.yotisdkcore.feature.documentcapture.domain.DocumentResourceConfigEntity

import javax.inject.Inject

class NfcScanEligibilityChecker @Inject constructor(
    private val nfcStateRepository: NfcStateRepository
) {
    fun canScanNfc(scanDocumentEntity: ScanDocumentEntity): Boolean {
        // The && chain stops at the first false check, so the NFC state is read only for
        // NFC-enabled passports; an NFC-enabled ID card returns false without querying it.
        return isDocumentAccepted(scanDocumentEntity) &&
                isPassport(scanDocumentEntity) &&
                hasNfcAdapter() &&
                isSupportedForNfc(scanDocumentEntity)
    }

    private fun isDocumentAccepted(scanDocumentEntity: ScanDocumentEntity) =
        scanDocumentEntity.nfcAvailable

    private fun isPassport(scanDocumentEntity: ScanDocumentEntity) =
        scanDocumentEntity.resourceInfo.documentType == DocumentResourceConfigEntity.DocumentTypeEntity.PASSPORT

    private fun hasNfcAdapter() = nfcStateRepository.getState().hasAdapter

    private fun isSupportedForNfc(document: ScanDocumentEntity) = document.hasCompleteOcrData()
}
