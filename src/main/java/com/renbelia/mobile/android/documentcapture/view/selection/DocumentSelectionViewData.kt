package com.renbelia.mobile.android.documentcapture.view.selection

import com.renbelia.mobile.android.yotisdkcore.feature.documentcapture.view.DocumentTypeViewData
import java.io.Serializable

/**
 * The countries and document types that the requirement allows, and the user's choice of them.
 */
data class DocumentSelectionViewData(
    val countries: List<CountryViewData>,
    val documentTypes: List<DocumentTypeViewData>,
    val country: CountryViewData?,
    val documentType: DocumentTypeViewData?
) : Serializable
