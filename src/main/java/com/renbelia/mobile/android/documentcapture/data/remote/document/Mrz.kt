/*
 * Holds a format type and three text lines, each null by default, so a missing JSON key stays
 * null.
 */
package com.renbelia.mobile.android.documentcapture.data.remote.document

import com.google.gson.annotations.SerializedName

data class Mrz(
    @SerializedName("type")
    val type: MrzFormat? = null,
    @SerializedName("line1")
    val line1: String? = null,
    @SerializedName("line2")
    val line2: String? = null,
    @SerializedName("line3")
    val line3: String? = null
)
