package com.renbelia.mobile.android.documentscan.model.result

import java.io.Serializable
import java.util.Date

/**
 * The details of a document as read from it; mrz holds its machine readable zone, one line a line.
 */
data class DocumentDetails(
    val documentNumber: String? = null,
    val dateOfIssue: Date? = null,
    val dateOfExpiry: Date? = null,
    val issuingAuthority: String? = null,
    val issuingCountryIso3Code: String? = null,
    val mrz: String? = null
) : Serializable
