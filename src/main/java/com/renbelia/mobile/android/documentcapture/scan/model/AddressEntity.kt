/*
 * The country is the only required part and carries both an ISO3 code and a display name. Every
 * other part defaults to null. DocumentCaptureToEntityMapper uses the code itself as the name when
 * no name can be found.
 */
package com.renbelia.mobile.android.documentcapture.scan.model

/**
 * An address as read from a document, with the country it is in.
 */
data class AddressEntity(
    val country: DocumentCountryEntity,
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
    val referenceId: String? = null
) {
    data class DocumentCountryEntity(val iso3Code: String, val countryName: String)
}
