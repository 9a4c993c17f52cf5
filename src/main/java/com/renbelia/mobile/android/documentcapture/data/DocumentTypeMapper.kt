/*
 * Translates each DocumentTypeEntity value one to one into the DocumentType constant of the same
 * name, including UNKNOWN to UNKNOWN.
 */
package com.renbelia.mobile.android.documentcapture.data

import com.renbelia.mobile.android.yotidocs.common.Mapper
import com.renbelia.mobile.android.yotisdkcore.core.data.model.DocumentType
import com.renbelia.mobile.android.yotisdkcore.feature.documentcapture.domain.DocumentResourceConfigEntity.DocumentTypeEntity
import com.renbelia.mobile.android.yotisdkcore.feature.documentcapture.domain.DocumentResourceConfigEntity.DocumentTypeEntity.*
import javax.inject.Inject

class DocumentTypeMapper @Inject constructor() : Mapper<DocumentTypeEntity, DocumentType> {

    override fun map(from: DocumentTypeEntity): DocumentType {
        // The when has no else branch, so it must list every DocumentTypeEntity constant. Adding a
        // constant to that enum stops this from compiling until a matching branch is added here.
        return when (from) {
            PASSPORT -> DocumentType.PASSPORT
            DRIVING_LICENCE -> DocumentType.DRIVING_LICENCE
            NATIONAL_ID -> DocumentType.NATIONAL_ID
            STATE_ID -> DocumentType.STATE_ID
            MYKAD -> DocumentType.MYKAD
            AADHAAR -> DocumentType.AADHAAR
            PAN -> DocumentType.PAN
            SSS_ID_CARD -> DocumentType.SSS_ID_CARD
            POSTAL_ID -> DocumentType.POSTAL_ID
            RESIDENCE_PERMIT -> DocumentType.RESIDENCE_PERMIT
            PROFESSIONAL_ID -> DocumentType.PROFESSIONAL_ID
            VOTER_ID -> DocumentType.VOTER_ID
            UNKNOWN -> DocumentType.UNKNOWN
        }
    }

}
