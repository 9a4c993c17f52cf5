package com.renbelia.mobile.android.documentcapture.scan.model

import java.util.Date

/**
 * The names and birth details of the holder of a document, as read from it.
 */
data class PersonalDetailsEntity(
    val namePrefix: String? = null,
    val firstName: String? = null,
    val givenNames: String? = null,
    val middleName: String? = null,
    val familyName: String? = null,
    val nameSuffix: String? = null,
    val fullName: String? = null,
    val birthDate: Date? = null,
    val birthPlace: String? = null,
    val gender: GenderEntity? = null,
    val nationality: String? = null
)
