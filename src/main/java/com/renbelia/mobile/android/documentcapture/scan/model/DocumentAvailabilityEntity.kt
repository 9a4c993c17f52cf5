/*
 * Scan-model form of DocumentAvailability, with AVAILABLE and NOT_AVAILABLE matching YES and NO.
 */
package com.renbelia.mobile.android.documentcapture.scan.model

/**
 * Whether the document has a chip that can be read.
 */
enum class DocumentAvailabilityEntity {
    UNKNOWN,
    AVAILABLE,
    NOT_AVAILABLE
}
