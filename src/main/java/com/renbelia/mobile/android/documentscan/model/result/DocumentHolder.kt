package com.renbelia.mobile.android.documentscan.model.result

import java.io.Serializable
import java.util.Date

/**
 * The holder of a document as read from it.
 */
data class DocumentHolder(
    val namePrefix: String? = null,
    val firstName: String? = null,
    val givenNames: String? = null,
    val middleName: String? = null,
    val familyName: String? = null,
    val nameSuffix: String? = null,
    val fullName: String? = null,
    val dateOfBirth: Date? = null,
    val placeOfBirth: String? = null,
    val gender: Gender? = null,
    val nationality: String? = null
) : Serializable
