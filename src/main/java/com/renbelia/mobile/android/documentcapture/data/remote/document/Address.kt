/*
 * Holds a structured postal address that Gson reads from JSON. Each Kotlin property is bound to a
 * snake_case key through @SerializedName.
 */
package com.renbelia.mobile.android.documentcapture.data.remote.document

import com.google.gson.annotations.SerializedName

/**
 * Every parameter is nullable and defaults to null, so a missing or null key leaves that property
 * null. Because all parameters have defaults, Kotlin also generates a no-argument constructor that
 * Gson can use. Property names can differ from their keys: countryIso3Code reads "country_iso".
 * Renaming a property is harmless, but editing an annotation string changes which JSON key is
 * read.
 */
data class Address(
    @SerializedName("address_format") val addressFormat: AddressFormat? = null,
    @SerializedName("care_of") val careOf: String? = null,
    @SerializedName("sub_building") val subBuilding: String? = null,
    @SerializedName("building_number") val buildingNumber: String? = null,
    @SerializedName("building") val building: String? = null,
    @SerializedName("street") val street: String? = null,
    @SerializedName("landmark") val landmark: String? = null,
    @SerializedName("address_line1") val addressLine1: String? = null,
    @SerializedName("address_line2") val addressLine2: String? = null,
    @SerializedName("address_line3") val addressLine3: String? = null,
    @SerializedName("address_line4") val addressLine4: String? = null,
    @SerializedName("address_line5") val addressLine5: String? = null,
    @SerializedName("address_line6") val addressLine6: String? = null,
    @SerializedName("locality") val locality: String? = null,
    @SerializedName("town_city") val townCity: String? = null,
    @SerializedName("subdistrict") val subdistrict: String? = null,
    @SerializedName("district") val district: String? = null,
    @SerializedName("state") val state: String? = null,
    @SerializedName("postal_code") val postalCode: String? = null,
    @SerializedName("post_office") val postOffice: String? = null,
    @SerializedName("country_iso") val countryIso3Code: String? = null,
    @SerializedName("country") val country: String? = null,
    @SerializedName("udprn") val udprn: String? = null,
    @SerializedName("formatted_address") val formattedAddress: String? = null
)
