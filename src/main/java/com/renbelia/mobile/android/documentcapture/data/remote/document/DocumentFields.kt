/*
 * Models the identity fields read from a document as a Gson-mapped data class. It nests Address
 * for the postal address and Mrz for the machine-readable zone.
 */
package com.renbelia.mobile.android.documentcapture.data.remote.document

import com.google.gson.annotations.SerializedName
import com.renbelia.mobile.android.yotisdkcore.core.data.model.DocumentType
import java.util.Date

/**
 * Properties are var, so callers can fill or overwrite them after parsing. Each one defaults to
 * null, so any key missing from the JSON stays null. How the three Date fields are parsed depends
 * on the Gson instance's date settings, not on this class. Several names differ from their keys,
 * for example birthDate reads "date_of_birth", address reads "structured_postal_address" and
 * issuingCountryIso3Code reads "issuing_country". The annotation string, not the property name, is
 * what must match the JSON.
 */
data class DocumentFields(
    @SerializedName("full_name") var fullName: String? = null,
    @SerializedName("date_of_birth") var birthDate: Date? = null,
    @SerializedName("nationality") var nationality: String? = null,
    @SerializedName("given_names") var givenNames: String? = null,
    @SerializedName("first_name") var firstName: String? = null,
    @SerializedName("middle_name") var middleName: String? = null,
    @SerializedName("family_name") var familyName: String? = null,
    @SerializedName("place_of_birth") var birthPlace: String? = null,
    @SerializedName("country_of_birth") var birthCountry: String? = null,
    @SerializedName("gender") var gender: Gender? = null,
    @SerializedName("name_prefix") var namePrefix: String? = null,
    @SerializedName("name_suffix") var nameSuffix: String? = null,
    @SerializedName("first_name_alias") var firstNameAlias: String? = null,
    @SerializedName("middle_name_alias") var middleNameAlias: String? = null,
    @SerializedName("family_name_alias") var familyNameAlias: String? = null,
    @SerializedName("weight") var weight: String? = null,
    @SerializedName("height") var height: String? = null,
    @SerializedName("eye_color") var eyeColor: String? = null,
    @SerializedName("structured_postal_address") var address: Address? = null,
    @SerializedName("document_type") var documentType: DocumentType? = null,
    @SerializedName("issuing_country") var issuingCountryIso3Code: String? = null,
    @SerializedName("document_number") var documentNumber: String? = null,
    @SerializedName("expiration_date") var expirationDate: Date? = null,
    @SerializedName("date_of_issue") var issuingDate: Date? = null,
    @SerializedName("issuing_authority") var issuingAuthority: String? = null,
    @SerializedName("mrz") var mrz: Mrz? = null
)
