/*
 * Turns a scanned document entity into the remote Document model. The resource info gets its
 * document type mapped. Each page image and each frame path goes through convertToJpeg, and the
 * returned path is what gets stored. The optional OCR, chip and page-info data are mapped only
 * when present. A FileNotFoundException raised during conversion propagates out of map.
 */
package com.renbelia.mobile.android.documentcapture.data

import com.renbelia.mobile.android.documentcapture.data.remote.document.Document
import com.renbelia.mobile.android.documentcapture.data.remote.document.DocumentFrame
import com.renbelia.mobile.android.documentcapture.data.remote.document.DocumentPage
import com.renbelia.mobile.android.documentcapture.data.remote.document.DocumentResourceInfo
import com.renbelia.mobile.android.documentcapture.scan.model.Page
import com.renbelia.mobile.android.documentcapture.scan.model.ScanDocumentEntity
import com.renbelia.mobile.android.yotidocs.common.Mapper
import java.io.FileNotFoundException
import javax.inject.Inject

class DocumentEntityMapper @Inject constructor(
    private val pageInfoEntityToDataMapper: PageInfoMapper,
    private val ocrResultEntityToDataMapper: OcrResultMapper,
    private val documentTypeMapper: DocumentTypeMapper,
    private val mrtdEntityToDataMapper: MrtdChipMapper,
    private val yuvFileToJpgFileConverter: YuvBufferJpegWriter
) : Mapper<ScanDocumentEntity, Document> {

    @Throws(FileNotFoundException::class)
    override fun map(from: ScanDocumentEntity): Document {
        val resourceInfo = DocumentResourceInfo(
            resourceId = from.resourceInfo.resourceId,
            documentType = documentTypeMapper.map(from.resourceInfo.documentType),
            countryIso3Code = from.resourceInfo.countryIso3Code
        )
        // Pages are converted before the OCR and chip data, so a missing image file stops the
        // whole mapping before those are touched.
        val capturedPages = mapPages(pages = from.pages)
        // Null OCR or chip data stays null in the Document instead of being mapped.
        val ocrData = from.ocrResult?.let(ocrResultEntityToDataMapper::map)
        val chipData = from.chipData?.let(mrtdEntityToDataMapper::map)
        return Document(resourceInfo, capturedPages, ocrData, chipData)
    }

    // Page and frame numbers are one-based.
    @Throws(FileNotFoundException::class)
    private fun mapPages(pages: List<Page>): List<DocumentPage> {
        return pages.mapIndexed { pageIndexZeroBased, page ->
            val pageNumber = pageIndexZeroBased + 1
            // The page's own image is converted first and then each of its frames, so a page with
            // three frames costs four conversions.
            val jpegImagePath = yuvFileToJpgFileConverter.convertToJpeg(page.imagePath)
            val jpegFramePaths = page.framePaths.mapIndexed { frameIndexZeroBased, path ->
                val frameIndex = frameIndexZeroBased + 1
                val framePath = yuvFileToJpgFileConverter.convertToJpeg(path)
                // For example, the second frame of the first page becomes DocumentFrame(1, 2,
                // path).
                DocumentFrame(pageNumber, frameIndex, framePath)
            }
            DocumentPage(
                pageNumber = pageNumber,
                imagePath = jpegImagePath,
                frames = jpegFramePaths,
                imageInfo = page.imageInfo?.let(pageInfoEntityToDataMapper::map)
            )
        }
    }
}
