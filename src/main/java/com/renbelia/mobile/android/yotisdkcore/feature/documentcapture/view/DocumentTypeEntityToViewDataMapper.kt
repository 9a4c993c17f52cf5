/*
 * Converts a domain document type into its view enum, which carries the display name resource.
 */
package com.renbelia.mobile.android.yotisdkcore.feature.documentcapture.view

import com.renbelia.mobile.android.yotidocs.common.Mapper
import com.renbelia.mobile.android.yotisdkcore.feature.documentcapture.domain.DocumentResourceConfigEntity.DocumentTypeEntity
import javax.inject.Inject

/**
 * valueOf throws IllegalArgumentException for any name missing from DocumentTypeViewData.
 */
class DocumentTypeEntityToViewDataMapper @Inject constructor() :
    Mapper<DocumentTypeEntity, DocumentTypeViewData> {

    // Both enums name the same types, so the name carries over.
    override fun map(from: DocumentTypeEntity): DocumentTypeViewData =
        DocumentTypeViewData.valueOf(from.name)
}
