package com.renbelia.mobile.android.documentcapture.view.upload

import com.renbelia.mobile.android.common.ui.components.utils.CountryCodeHelper
import com.renbelia.mobile.android.documentcapture.view.selection.DocumentTypeViewDataToEntityMapper
import javax.inject.Inject

/**
 * Turns the scanned document into the entity that is uploaded, with its type and country.
 */
class DocumentUploadViewModel @Inject constructor(
    private val documentTypeViewDataToEntityMapper: DocumentTypeViewDataToEntityMapper,
    private val countryCodeHelper: CountryCodeHelper
)
