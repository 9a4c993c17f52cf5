/*
 * For this document record, Gson names the resourceId key id; documentType and countryIso3Code
 * keep their property names as JSON keys.
 */
package com.renbelia.mobile.android.documentcapture.data.remote.document

import com.google.gson.annotations.SerializedName
import com.renbelia.mobile.android.yotisdkcore.core.data.model.DocumentType

data class DocumentResourceInfo(
    @SerializedName("id")
    val resourceId: String,
    @SerializedName("documentType")
    val documentType: DocumentType,
    @SerializedName("countryIso3Code")
    val countryIso3Code: String
)
