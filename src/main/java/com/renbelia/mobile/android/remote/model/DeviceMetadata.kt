/*
 * Describes the running device and client as a JSON object whose keys come from the SerializedName
 * annotations, and encodes it as Base64 for sending. Most fields default to values read from Build
 * and the default Locale when the object is constructed, so callers can pass no arguments.
 */
package com.renbelia.mobile.android.remote.model

import android.os.Build
import android.util.Base64

import com.google.gson.Gson
import com.google.gson.annotations.SerializedName

import java.util.Locale

data class DeviceMetadata(
    @SerializedName("manufacture_name") val manufacture_name: String = Build.MANUFACTURER,
    @SerializedName("model_name") val model_name: String = Build.MODEL,
    @SerializedName("os_name") val os_name: String = "Android",
    @SerializedName("os_version") val os_version: String = Build.VERSION.SDK_INT.toString(),
    @SerializedName("client_version") val client_version: String = "2.3.2",
    @SerializedName("product") val product: Int = 3,
    @SerializedName("browser_name") val browser_name: String = "",
    @SerializedName("browser_version") val browser_version: String = "",
    @SerializedName("locale") val locale: String = Locale.getDefault().toLanguageTag()
) {
    /**
     * Gson writes the JSON, Kotlin's toByteArray turns it into UTF-8 bytes, and NO_WRAP keeps the
     * Base64 output on one line with no newlines.
     */
    fun toBase64(): String {
        val json = Gson().toJson(this)
        val bytes = json.toByteArray()
        return Base64.encodeToString(bytes, Base64.NO_WRAP)
    }

}
