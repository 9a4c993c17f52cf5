/*
 * Remote-side counterpart of CaptureStateEntity, with the same three constants in order.
 */
package com.renbelia.mobile.android.documentcapture.data.remote.document

/**
 * How reading the document's text on the device went.
 */
enum class CaptureState {
    NOT_ATTEMPTED,
    SUCCESS,
    FAILURE
}
