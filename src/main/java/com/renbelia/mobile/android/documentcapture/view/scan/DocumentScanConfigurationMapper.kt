/*
 * Turns a DocumentScanConfiguration into the view data that the scan screens use. map passes the
 * id, country code and capture, review and upload settings through unchanged. It maps the document
 * type through the injected DocumentTypeEntityToViewDataMapper, looks up the country's demonym
 * name and reduces availability to a flag. The per-page scan settings come from createPageConfigs,
 * which uses mapDocumentType to pick a ScanDocumentType; that type's pages, typeName and
 * aspectRatio feed every page config.
 */
package com.renbelia.mobile.android.documentcapture.view.scan

import com.renbelia.mobile.android.common.ui.components.utils.IDemonymProvider
import com.renbelia.mobile.android.documentcapture.scan.model.DocumentAvailabilityEntity
import com.renbelia.mobile.android.documentcapture.scan.model.DocumentScanConfiguration
import com.renbelia.mobile.android.documentscan.model.DocumentScanDetailedPageConfig
import com.renbelia.mobile.android.yotidocs.common.Mapper
import com.renbelia.mobile.android.yotisdkcore.feature.documentcapture.domain.DocumentResourceConfigEntity.DocumentTypeEntity
import com.renbelia.mobile.android.yotisdkcore.feature.documentcapture.view.DocumentTypeEntityToViewDataMapper
import javax.inject.Inject

class DocumentScanConfigurationMapper @Inject constructor(
    private val documentTypeEntityToViewDataMapper: DocumentTypeEntityToViewDataMapper,
    private val demonymProvider: IDemonymProvider
) : Mapper<DocumentScanConfiguration, DocumentScanConfigurationViewData> {

    override fun map(from: DocumentScanConfiguration): DocumentScanConfigurationViewData =
        from.run {
            val docType = documentTypeEntityToViewDataMapper.map(documentType)
            val pageConfigs = createPageConfigs(this)
            // The demonym name is null when the provider finds none for the country code. The last
            // argument is true only for AVAILABLE, so any other availability value gives false.
            DocumentScanConfigurationViewData(
                id,
                countryCode,
                demonymProvider.getDemonym(countryCode)?.name,
                docType,
                pageConfigs,
                captureSettings,
                reviewSettings,
                uploadSettings,
                availability == DocumentAvailabilityEntity.AVAILABLE
            )
        }

    private fun createPageConfigs(configuration: DocumentScanConfiguration) =
        configuration.run {
            mapDocumentType(documentType).run {
                // Builds one detailed config per page of the ScanDocumentType, indexed from 0 in
                // page order, so a two-page type gives indices 0 and 1. Recognizer, frame count
                // and OCR support come from each page, while the type name and aspect ratio are
                // shared by all pages of the type.
                pages.mapIndexed { index, pageConfig ->
                    DocumentScanDetailedPageConfig(typeName, pageConfig.recognizer, index, pageConfig.numberOfFrames,
                        true, true, 20000, pageConfig.ocrSupported, aspectRatio)
                }
            }
        }

    /**
     * Names map one to one except SSS_ID_CARD, which becomes SSS_ID, and UNKNOWN, which becomes
     * UNDEFINED. The when is the lambda's result and has no else, so a new DocumentTypeEntity
     * value fails to compile until a branch is added here.
     */
    fun mapDocumentType(documentTypeEntity: DocumentTypeEntity): ScanDocumentType =
        documentTypeEntity.run {
            when (this) {
                DocumentTypeEntity.PASSPORT ->  ScanDocumentType.PASSPORT
                DocumentTypeEntity.DRIVING_LICENCE -> ScanDocumentType.DRIVING_LICENCE
                DocumentTypeEntity.NATIONAL_ID -> ScanDocumentType.NATIONAL_ID
                DocumentTypeEntity.STATE_ID -> ScanDocumentType.STATE_ID
                DocumentTypeEntity.MYKAD -> ScanDocumentType.MYKAD
                DocumentTypeEntity.AADHAAR -> ScanDocumentType.AADHAAR
                DocumentTypeEntity.PAN -> ScanDocumentType.PAN
                DocumentTypeEntity.SSS_ID_CARD -> ScanDocumentType.SSS_ID
                DocumentTypeEntity.POSTAL_ID -> ScanDocumentType.POSTAL_ID
                DocumentTypeEntity.RESIDENCE_PERMIT -> ScanDocumentType.RESIDENCE_PERMIT
                DocumentTypeEntity.PROFESSIONAL_ID -> ScanDocumentType.PROFESSIONAL_ID
                DocumentTypeEntity.VOTER_ID -> ScanDocumentType.VOTER_ID
                DocumentTypeEntity.UNKNOWN -> ScanDocumentType.UNDEFINED
            }
        }

}
