package com.renbelia.mobile.android.documentscan.model.result

import java.io.Serializable

/**
 * An address as read from a document.
 */
data class DocumentAddress(
    val addressLines: List<String>? = null,
    val building: String? = null,
    val careOf: String? = null,
    val landmark: String? = null,
    val locality: String? = null,
    val townCity: String? = null,
    val subdistrict: String? = null,
    val state: String? = null,
    val region: String? = null,
    val postalCode: String? = null,
    val postOffice: String? = null,
    val referenceId: String? = null,
    val countryIso3Code: String? = null
) : Serializable
