/*
 * documentTypesFor hides the type list until selection.country is set and then returns
 * selection.documentTypes unfiltered, so the fragment builds no radio buttons before a country is
 * chosen.
 */
package com.renbelia.mobile.android.documentcapture.view.selection

import com.renbelia.mobile.android.yotisdkcore.feature.documentcapture.view.DocumentTypeViewData
import javax.inject.Inject

/**
 * What the document selection screen lists: the document types of the chosen country, none
 * before a country is chosen.
 */
class DocumentSelectionModel @Inject constructor() {

    fun documentTypesFor(selection: DocumentSelectionViewData): List<DocumentTypeViewData> =
        if (selection.country != null) selection.documentTypes else emptyList()
}
