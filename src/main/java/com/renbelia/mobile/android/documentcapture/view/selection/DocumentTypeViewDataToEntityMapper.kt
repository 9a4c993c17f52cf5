/*
 * Converts a view-layer document type into the domain DocumentTypeEntity that the selection
 * ViewModel puts into ScanConfigurationRequestParams, mapping each constant to the entity constant
 * of the same name.
 */
package com.renbelia.mobile.android.documentcapture.view.selection

import com.renbelia.mobile.android.yotidocs.common.Mapper
import com.renbelia.mobile.android.yotisdkcore.feature.documentcapture.domain.DocumentResourceConfigEntity
import com.renbelia.mobile.android.yotisdkcore.feature.documentcapture.view.DocumentTypeViewData
import javax.inject.Inject

class DocumentTypeViewDataToEntityMapper @Inject constructor() :
    Mapper<DocumentTypeViewData, DocumentResourceConfigEntity.DocumentTypeEntity> {

    override fun map(from: DocumentTypeViewData): DocumentResourceConfigEntity.DocumentTypeEntity =
        when (from) {
            DocumentTypeViewData.PASSPORT -> DocumentResourceConfigEntity.DocumentTypeEntity.PASSPORT
            DocumentTypeViewData.DRIVING_LICENCE -> DocumentResourceConfigEntity.DocumentTypeEntity.DRIVING_LICENCE
            DocumentTypeViewData.NATIONAL_ID -> DocumentResourceConfigEntity.DocumentTypeEntity.NATIONAL_ID
            DocumentTypeViewData.STATE_ID -> DocumentResourceConfigEntity.DocumentTypeEntity.STATE_ID
            DocumentTypeViewData.MYKAD -> DocumentResourceConfigEntity.DocumentTypeEntity.MYKAD
            DocumentTypeViewData.AADHAAR -> DocumentResourceConfigEntity.DocumentTypeEntity.AADHAAR
            DocumentTypeViewData.PAN -> DocumentResourceConfigEntity.DocumentTypeEntity.PAN
            DocumentTypeViewData.SSS_ID_CARD -> DocumentResourceConfigEntity.DocumentTypeEntity.SSS_ID_CARD
            DocumentTypeViewData.POSTAL_ID -> DocumentResourceConfigEntity.DocumentTypeEntity.POSTAL_ID
            DocumentTypeViewData.RESIDENCE_PERMIT -> DocumentResourceConfigEntity.DocumentTypeEntity.RESIDENCE_PERMIT
            DocumentTypeViewData.PROFESSIONAL_ID -> DocumentResourceConfigEntity.DocumentTypeEntity.PROFESSIONAL_ID
            DocumentTypeViewData.VOTER_ID -> DocumentResourceConfigEntity.DocumentTypeEntity.VOTER_ID
            // UNKNOWN is passed through as the entity's UNKNOWN rather than rejected, so the
            // request still carries a type.
            DocumentTypeViewData.UNKNOWN -> DocumentResourceConfigEntity.DocumentTypeEntity.UNKNOWN
        }
}
