/*
 * Scan-model copy of CaptureState's three outcomes, in the same order.
 */
package com.renbelia.mobile.android.documentcapture.scan.model

enum class CaptureStateEntity {
    NOT_ATTEMPTED,
    SUCCESS,
    FAILURE
}
