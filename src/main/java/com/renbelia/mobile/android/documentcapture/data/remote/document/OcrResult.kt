/*
 * Gson reads client_extraction_outcome into result, NOT_ATTEMPTED when absent; a missing
 * document_fields leaves documentFields null.
 */
package com.renbelia.mobile.android.documentcapture.data.remote.document

import com.google.gson.annotations.SerializedName

data class OcrResult(
    @SerializedName("client_extraction_outcome")
    val result: CaptureState = CaptureState.NOT_ATTEMPTED,
    @SerializedName("document_fields")
    val documentFields: DocumentFields? = null
)
