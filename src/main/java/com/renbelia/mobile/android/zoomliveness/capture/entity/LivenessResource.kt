/*
 * Holds a resource id and license read from JSON under the Gson names "id" and "license". The
 * setters are private, so outside code cannot change either value, and both fields stay nullable.
 */
package com.renbelia.mobile.android.zoomliveness.capture.entity

import com.google.gson.annotations.SerializedName

class LivenessResource {

    @SerializedName("id")
    var id: String? = null
        private set

    @SerializedName("license")
    var license: String? = null
        private set

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LivenessResource) return false

        if (id != other.id) return false
        if (license != other.license) return false

        return true
    }

    override fun hashCode(): Int {
        // A null field hashes to 0, so two instances with both fields null hash equally.
        var result = id?.hashCode() ?: 0
        result = 31 * result + (license?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "LivenessResource(id=$id, license=$license)"
    }


}
