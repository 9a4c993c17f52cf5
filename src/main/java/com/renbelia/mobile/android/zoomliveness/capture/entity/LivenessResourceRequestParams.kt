/*
 * Request body with one "source" field, serialized by Gson under that name and defaulting to
 * "NATIVE"; equality, hashing and text form depend only on that value.
 */
package com.renbelia.mobile.android.zoomliveness.capture.entity

import com.google.gson.annotations.SerializedName

class LivenessResourceRequestParams(
    @SerializedName("source") private val source: String = "NATIVE"
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LivenessResourceRequestParams) return false

        if (source != other.source) return false

        return true
    }

    override fun hashCode(): Int {
        return source.hashCode()
    }

    override fun toString(): String {
        return "LivenessResourceRequestParams(source=$source)"
    }


}
