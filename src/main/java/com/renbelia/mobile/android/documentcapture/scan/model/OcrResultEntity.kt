/*
 * OCR outcome for one document origin: result is FAILURE when no document fields were read, else
 * SUCCESS.
 */
package com.renbelia.mobile.android.documentcapture.scan.model

data class OcrResultEntity(
    val origin: OcrOriginEntity,
    val documentFields: DocumentDetailsEntity? = null
) {
    val result = if (documentFields == null) {
        CaptureStateEntity.FAILURE
    } else {
        CaptureStateEntity.SUCCESS
    }
}
