/*
 * Identifies the document type and country code that an OCR result was produced for.
 */
package com.renbelia.mobile.android.documentcapture.scan.model

import com.renbelia.mobile.android.yotisdkcore.feature.documentcapture.domain.DocumentResourceConfigEntity

data class OcrOriginEntity(
    val documentTypeEntity: DocumentResourceConfigEntity.DocumentTypeEntity,
    val countryIso3Code: String
)
