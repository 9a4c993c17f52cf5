/*
 * The three recognizer mappers share this parser. Trim and uppercase run first, so " m " gives
 * MALE and "female" gives FEMALE.
 */
package com.renbelia.mobile.android.documentscan.result.mapper

import com.renbelia.mobile.android.documentscan.model.result.Gender

/**
 * The gender of a document's sex field (any case): M, MALE or 1 and F, FEMALE or 2, X as unspecified, none
 * (null or blank) as null, any other value as OTHER.
 */
internal fun genderOf(sex: String?): Gender? = when (sex?.trim()?.uppercase()) {
    "M", "MALE", "1" -> Gender.MALE
    "F", "FEMALE", "2" -> Gender.FEMALE
    "X" -> Gender.UNSPECIFIED
    null, "" -> null
    else -> Gender.OTHER
}
