/*
 * Bundles a captured document's resource info and pages with optional OCR and chip results.
 */
package com.renbelia.mobile.android.documentcapture.data.remote.document

import com.renbelia.mobile.android.documentcapture.data.remote.proto.Chip

data class Document(
    val resourceInfo: DocumentResourceInfo,
    val pages: List<DocumentPage>,
    val ocrData: OcrResult?,
    val chipData: Chip?)
