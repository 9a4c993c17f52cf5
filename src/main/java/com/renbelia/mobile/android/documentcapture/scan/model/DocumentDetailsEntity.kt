package com.renbelia.mobile.android.documentcapture.scan.model

import java.util.Date

/**
 * What was read from a document: its own details, the MRZ lines (one per line), the address and
 * the holder's details (primaryOcr) with those of an alias (secondaryOcr).
 */
data class DocumentDetailsEntity(
    val documentNumber: String? = null,
    val issuingDate: Date? = null,
    val expirationDate: Date? = null,
    val issuingAuthority: String? = null,
    val issuingCountryIso3Code: String? = null,
    val mrz: String? = null,
    val address: AddressEntity? = null,
    val primaryOcr: PersonalDetailsEntity? = null,
    val secondaryOcr: PersonalDetailsEntity? = null
)
