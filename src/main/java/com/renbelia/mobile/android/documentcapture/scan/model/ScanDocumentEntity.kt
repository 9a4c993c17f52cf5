/*
 * Bundles a scanned document's resource info, pages, OCR and NFC flags, optional OCR data and
 * optional chip data keyed by integer.
 */
package com.renbelia.mobile.android.documentcapture.scan.model

data class ScanDocumentEntity(
    val resourceInfo: ResourceInfo,
    val pages: List<Page>,
    val ocrRequired: Boolean,
    val nfcAvailable: Boolean,
    private val _ocrData: OcrResultEntity? = null,
    val chipData: Map<Int, ByteArray>? = null
) {
    /**
     * When OCR is required but no data is supplied, a result with no fields is built from the
     * resource's type and country, so it reports FAILURE. When OCR is not required, ocrResult is
     * null.
     */
    val ocrResult = if (ocrRequired) {
        _ocrData ?: OcrResultEntity(
            origin = OcrOriginEntity(
                documentTypeEntity = resourceInfo.documentType,
                countryIso3Code = resourceInfo.countryIso3Code
            )
        )
    } else null

    /**
     * Whether the provided OCR data holds MRZ data, a document number and a date of birth.
     */
    fun hasCompleteOcrData() = _ocrData?.documentFields?.mrz != null &&
            _ocrData.documentFields.documentNumber != null && _ocrData.documentFields.primaryOcr?.birthDate != null
}
