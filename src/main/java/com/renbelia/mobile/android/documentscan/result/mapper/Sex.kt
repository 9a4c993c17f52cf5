package com.renbelia.mobile.android.documentscan.result.mapper

import com.renbelia.mobile.android.documentscan.model.result.Gender

/**
 * The gender of a document's sex field: M or F (any case), X as unspecified, else null.
 */
internal fun genderOf(sex: String?): Gender? = when (sex?.trim()?.uppercase()) {
    "M", "MALE", "1" -> Gender.MALE
    "F", "FEMALE", "2" -> Gender.FEMALE
    "X" -> Gender.UNSPECIFIED
    null, "" -> null
    else -> Gender.OTHER
}
