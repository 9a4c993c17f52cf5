package com.renbelia.mobile.android.documentcapture.data.remote.document

import com.google.gson.annotations.SerializedName

/**
 * Mutable, and left null when the scan_config key is absent.
 */
data class Page(
    @SerializedName("scan_config")
    var scanConfiguration: PageScanConfiguration? = null
)
