/*
 * Page region values for the remote model, with the same constants as CaptureSideEntity.
 */
package com.renbelia.mobile.android.documentcapture.data.remote.document

enum class CaptureSide {
    FULL_DOCUMENT,
    PORTRAIT
}
