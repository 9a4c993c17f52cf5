/*
 * Each of the three values is looked up separately across captureResults in order, so they may
 * come from different sides.
 */
package com.renbelia.mobile.android.documentcapture.view.verify

import com.renbelia.mobile.android.documentcapture.view.scan.DocumentScanResultViewData
import com.renbelia.mobile.android.mrtd.domain.model.BacCredential
import com.renbelia.mobile.android.yotidocs.common.Mapper

/**
 * The credential that opens the chip, from the details that the scan read: the document number,
 * the holder's date of birth and the expiry date, each from the first side that has it. Throws
 * IllegalStateException when the scan did not read one of them.
 */
class BacCredentialMapper : Mapper<DocumentScanResultViewData, BacCredential> {

    override fun map(from: DocumentScanResultViewData): BacCredential {
        val results = from.captureResults
        // For example, a front with the number and expiry plus a back with only the date of birth
        // still gives a full credential.
        return BacCredential(
            documentNumber = checkNotNull(results.firstNotNullOfOrNull { it.data?.documentNumber }) { "No document number" },
            dateOfBirth = checkNotNull(results.firstNotNullOfOrNull { it.subject?.dateOfBirth }) { "No date of birth" },
            dateOfExpiry = checkNotNull(results.firstNotNullOfOrNull { it.data?.dateOfExpiry }) { "No date of expiry" }
        )
    }
}
