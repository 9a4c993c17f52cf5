/*
 * Gson fills the constructor fields from JSON keys, each falling back to an empty or UNKNOWN
 * default; body fields sit outside the constructor, so equals, copy and toString ignore them.
 */
package com.renbelia.mobile.android.documentcapture.data.remote.document

import com.google.gson.annotations.SerializedName
import com.renbelia.mobile.android.yotisdkcore.core.data.model.DocumentType

data class ScanConfiguration(
    @SerializedName("id")
    val resourceId: String = "",
    @SerializedName("document_type")
    val documentType: DocumentType = DocumentType.UNKNOWN,
    @SerializedName("issuing_country")
    val issuingCountryIso3Code: String = "",
    @SerializedName("chip_present")
    val chipPresent: DocumentAvailability = DocumentAvailability.UNKNOWN,
    @SerializedName("pages")
    val pages: List<Page> = emptyList()
) {
    /**
     * Reading this before any assignment throws UninitializedPropertyAccessException.
     */
    lateinit var blinkIdKey: String
    var blinkId: String? = null
    var isReady: Boolean = true
}
