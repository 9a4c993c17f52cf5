package com.renbelia.mobile.android.documentcapture.data.remote.document

import com.google.gson.annotations.SerializedName

/**
 * A missing key leaves type and recognizer empty, ocrSupported false and numberOfFrames zero,
 * because every parameter has a default.
 */
data class PageScanConfiguration(
    @SerializedName("type")
    var type: String = "",
    @SerializedName("scanner")
    var recognizer: String = "",
    @SerializedName("ocr_supported")
    var ocrSupported: Boolean = false,
    @SerializedName("number_of_frames")
    var numberOfFrames: Int = 0
)
