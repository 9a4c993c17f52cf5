package com.renbelia.mobile.android.documentcapture.data.remote.document

import com.google.gson.annotations.SerializedName

/**
 * Mutable; a missing scan_config key leaves the defaults of PageScanConfiguration.
 */
data class Page(
    @SerializedName("scan_config")
    var scanConfiguration: PageScanConfiguration = PageScanConfiguration()
)
