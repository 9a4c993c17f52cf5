package com.renbelia.mobile.android.documentcapture.data.remote.document

import com.google.gson.annotations.SerializedName

/**
 * A missing key leaves ocrSupported false and numberOfFrames zero, because every parameter has a
 * default.
 */
data class PageScanConfiguration(
    @SerializedName("type")
    var type: String? = null,
    @SerializedName("scanner")
    var recognizer: String? = null,
    @SerializedName("ocr_supported")
    var ocrSupported: Boolean = false,
    @SerializedName("number_of_frames")
    var numberOfFrames: Int = 0
)
