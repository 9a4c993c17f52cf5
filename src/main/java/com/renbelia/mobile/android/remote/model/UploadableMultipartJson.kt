/*
 * Serializes a subclass's fields with Gson into a JSON form part named descriptor.
 */
package com.renbelia.mobile.android.remote.model

import com.google.gson.Gson

import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody

open class UploadableMultipartJson {

    /**
     * Gson reads the runtime class of this, so fields declared in subclasses are included; the
     * part carries no filename.
     */
    fun createMultipartFormData(): MultipartBody.Part {
        val json = Gson().toJson(this)

        val body = RequestBody.create(MediaType.parse(FileType.JSON.mediaType), json)

        return MultipartBody.Part
            .createFormData("descriptor", null, body)
    }
}
