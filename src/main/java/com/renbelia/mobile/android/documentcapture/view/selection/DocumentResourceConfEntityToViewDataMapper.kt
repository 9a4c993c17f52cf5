/*
 * Builds the selection screen's starting state from a document requirement. countryListMapper
 * turns its country into the country list, and each listed type goes through the type mapper. A
 * list with exactly one entry becomes the preselected value.
 */
package com.renbelia.mobile.android.documentcapture.view.selection

import com.renbelia.mobile.android.documentcapture.view.countries.CountryListMapper
import com.renbelia.mobile.android.yotidocs.common.Mapper
import com.renbelia.mobile.android.yotisdkcore.feature.documentcapture.domain.DocumentResourceConfigEntity
import com.renbelia.mobile.android.yotisdkcore.feature.documentcapture.view.DocumentTypeEntityToViewDataMapper
import com.renbelia.mobile.android.yotisdkcore.feature.documentcapture.view.DocumentTypeViewData
import javax.inject.Inject

/**
 * The choice that a document requirement leaves: its country (any when it names none) and its
 * document types (any when it names none). A single country or type is chosen already.
 */
class DocumentResourceConfEntityToViewDataMapper @Inject constructor(
    private val documentTypeEntityToViewDataMapper: DocumentTypeEntityToViewDataMapper,
    private val countryListMapper: CountryListMapper
) : Mapper<DocumentResourceConfigEntity, DocumentSelectionViewData> {

    override fun map(from: DocumentResourceConfigEntity): DocumentSelectionViewData {
        val countries = countryListMapper.map(from.country)
        // The fallback leaves out UNKNOWN, so the user is never offered it. When the requirement
        // lists types, they keep the requirement's order.
        val documentTypes = from.documentTypes.map(documentTypeEntityToViewDataMapper::map)
            .ifEmpty { DocumentTypeViewData.values().filter { it != DocumentTypeViewData.UNKNOWN } }
        // singleOrNull preselects only a one-entry list: [X] gives X, while an empty list or [X,
        // Y] gives null and leaves the choice open.
        return DocumentSelectionViewData(
            countries = countries,
            documentTypes = documentTypes,
            country = countries.singleOrNull(),
            documentType = documentTypes.singleOrNull()
        )
    }
}
