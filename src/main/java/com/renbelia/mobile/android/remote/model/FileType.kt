/*
 * Maps each upload kind to the MIME type its multipart part is sent with.
 */
package com.renbelia.mobile.android.remote.model

enum class FileType(val mediaType: String) {
    IMAGE("image/jpeg"), JSON("application/json"), UNKNOWN("application/octet-stream")
}
