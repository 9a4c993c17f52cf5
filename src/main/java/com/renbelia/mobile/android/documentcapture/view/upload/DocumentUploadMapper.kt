/*
 * map builds a scan configuration from the result's own fields, runs every capture result through
 * one DocumentCaptureToEntityMapper, and merges the per-side entities into one ScanDocumentEntity.
 */
package com.renbelia.mobile.android.documentcapture.view.upload

import com.renbelia.mobile.android.common.ui.components.utils.CountryCodeHelper
import com.renbelia.mobile.android.documentcapture.scan.model.ScanDocumentEntity
import com.renbelia.mobile.android.documentcapture.view.scan.DocumentCaptureToEntityMapper
import com.renbelia.mobile.android.documentcapture.view.scan.DocumentScanConfigurationViewData
import com.renbelia.mobile.android.documentcapture.view.scan.DocumentScanResultViewData
import com.renbelia.mobile.android.documentcapture.view.selection.DocumentTypeViewDataToEntityMapper
import javax.inject.Inject

/**
 * Turns the scanned document into the entity that is uploaded, with its type and country: the
 * pages of its sides, front first, the text read from the first side that has any, and its chip data.
 */
class DocumentUploadMapper @Inject constructor(
    private val documentTypeViewDataToEntityMapper: DocumentTypeViewDataToEntityMapper,
    private val countryCodeHelper: CountryCodeHelper
) {
    /**
     * One side mapper is created for each DocumentUploadMapper and reused for every side.
     */
    private val sideMapper = DocumentCaptureToEntityMapper(documentTypeViewDataToEntityMapper, countryCodeHelper)

    fun map(scanResult: DocumentScanResultViewData): ScanDocumentEntity = scanResult.run {
        // uploadSettings == true turns a null setting into false, and the presence of chip data
        // marks NFC as available.
        val config = DocumentScanConfigurationViewData(
            id, countryCode, null, documentType, emptyList(), captureSettings, reviewSettings,
            uploadSettings == true, getChipData() != null
        )
        val sides = captureResults.map { sideMapper.map(DocumentCaptureToEntityMapper.DocumentCaptureToEntityInput(config, it)) }
        // Prefers the first OCR result that has documentFields, then any OCR result, then null.
        // For example, a front without fields and a back with them gives the back's result.
        val ocr = sides.mapNotNull { it.ocrResult }.let { results -> results.firstOrNull { it.documentFields != null } ?: results.firstOrNull() }
        // sides.first() throws when captureResults is empty, so at least one capture is required.
        ScanDocumentEntity(
            resourceInfo = sides.first().resourceInfo,
            pages = sides.flatMap { it.pages },
            ocrRequired = config.uploadSettings,
            nfcAvailable = config.isNfcAvailable,
            _ocrData = ocr,
            chipData = getChipData()
        )
    }
}
