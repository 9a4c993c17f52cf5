/*
 * Carries a finished scan between screens as a Serializable navigation argument. The chip data is
 * kept outside the constructor, so it is attached after the scan and takes no part in equals,
 * hashCode, copy or toString.
 */
package com.renbelia.mobile.android.documentcapture.view.scan

import com.renbelia.mobile.android.documentscan.model.DocumentCaptureResult
import com.renbelia.mobile.android.yotisdkcore.feature.documentcapture.view.DocumentTypeViewData
import java.io.Serializable

/**
 * A scanned document: what its configuration said and the results of its sides, front first, with
 * the data of its chip once that was read.
 */
data class DocumentScanResultViewData(
    val id: String,
    val countryCode: String,
    val documentType: DocumentTypeViewData,
    val captureSettings: String,
    val reviewSettings: String?,
    val uploadSettings: Boolean?,
    val captureResults: List<DocumentCaptureResult>
) : Serializable {

    /**
     * Null until setChipData is called. The map reference is kept as passed.
     */
    private var chipData: Map<Int, ByteArray>? = null

    fun setChipData(chipData: Map<Int, ByteArray>) {
        this.chipData = chipData
    }

    /**
     * Returns null when no chip data was attached, for example for a scan that went straight to
     * upload.
     */
    fun getChipData(): Map<Int, ByteArray>? = chipData
}
