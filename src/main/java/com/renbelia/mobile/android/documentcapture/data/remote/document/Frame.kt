/*
 * Four corner points under snake_case JSON keys; every corner defaults to null, so a missing key
 * leaves that corner null.
 */
package com.renbelia.mobile.android.documentcapture.data.remote.document

import com.google.gson.annotations.SerializedName

data class Frame(
    @SerializedName("bottom_left")
    val bottomLeft: PointData? = null,
    @SerializedName("bottom_right")
    val bottomRight: PointData? = null,
    @SerializedName("top_left")
    val topLeft: PointData? = null,
    @SerializedName("top_right")
    val topRight: PointData? = null
)
