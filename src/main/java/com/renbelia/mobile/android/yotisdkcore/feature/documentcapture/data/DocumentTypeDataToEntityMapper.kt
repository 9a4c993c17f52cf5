/*
 * Converts a backend document type into the domain enum constant of the same name.
 */
package com.renbelia.mobile.android.yotisdkcore.feature.documentcapture.data

import com.renbelia.mobile.android.yotidocs.common.Mapper
import com.renbelia.mobile.android.yotisdkcore.core.data.model.DocumentType
import com.renbelia.mobile.android.yotisdkcore.feature.documentcapture.domain.DocumentResourceConfigEntity.DocumentTypeEntity
import javax.inject.Inject

/**
 * Enum valueOf throws IllegalArgumentException when the name has no DocumentTypeEntity constant. A
 * constant added to DocumentType alone therefore makes mapping that value throw.
 */
class DocumentTypeDataToEntityMapper @Inject constructor() : Mapper<DocumentType, DocumentTypeEntity> {

    // Both enums name the same types, so the name carries over.
    override fun map(from: DocumentType): DocumentTypeEntity = DocumentTypeEntity.valueOf(from.name)
}
