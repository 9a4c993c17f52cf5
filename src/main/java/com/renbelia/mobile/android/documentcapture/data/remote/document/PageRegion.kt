/*
 * Labels a region with a CaptureSide type and optional Frame corner coordinates.
 */
package com.renbelia.mobile.android.documentcapture.data.remote.document

import com.google.gson.annotations.SerializedName

data class PageRegion(
    @SerializedName("type")
    val type: CaptureSide,
    @SerializedName("coordinates")
    val coordinates: Frame?

)
