/*
 * DocumentCaptureToEntityMapper marks every page it builds with CAMERA.
 */
package com.renbelia.mobile.android.documentcapture.scan.model

enum class CaptureMethodEntity {
    CAMERA,
    UPLOAD
}
