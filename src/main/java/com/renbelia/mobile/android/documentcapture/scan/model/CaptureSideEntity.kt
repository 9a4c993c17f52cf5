/*
 * DocumentCaptureToEntityMapper puts each page's single region under FULL_DOCUMENT.
 */
package com.renbelia.mobile.android.documentcapture.scan.model

enum class CaptureSideEntity {
    FULL_DOCUMENT,
    PORTRAIT
}
