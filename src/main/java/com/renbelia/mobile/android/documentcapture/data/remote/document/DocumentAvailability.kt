/*
 * Its YES and NO match DocumentAvailabilityEntity's AVAILABLE and NOT_AVAILABLE; both have
 * UNKNOWN.
 */
package com.renbelia.mobile.android.documentcapture.data.remote.document

/**
 * The backend's answer to whether the document has a chip.
 */
enum class DocumentAvailability {
    UNKNOWN,
    YES,
    NO
}
