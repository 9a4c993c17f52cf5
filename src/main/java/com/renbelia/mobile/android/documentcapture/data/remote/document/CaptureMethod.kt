/*
 * Capture method values for the remote model, with the same constants as CaptureMethodEntity.
 */
package com.renbelia.mobile.android.documentcapture.data.remote.document

enum class CaptureMethod {
    CAMERA,
    UPLOAD
}
