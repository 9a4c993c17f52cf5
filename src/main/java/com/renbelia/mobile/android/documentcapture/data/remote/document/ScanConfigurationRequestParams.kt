package com.renbelia.mobile.android.documentcapture.data.remote.document

import com.google.gson.annotations.SerializedName
import com.renbelia.mobile.android.yotisdkcore.core.data.model.DocumentType

/**
 * Request params identifying which scan configuration is wanted.
 */
data class ScanConfigurationRequestParams(
    @SerializedName("requirement_id")
    val requirement_id: String,
    @SerializedName("issuing_country")
    val issuing_country: String,
    @SerializedName("document_type")
    val document_type: DocumentType
)
