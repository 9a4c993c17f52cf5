/*
 * The genders a holder can have; only the QR reader gives TRANSGENDER.
 */
package com.renbelia.mobile.android.documentscan.model.result

enum class Gender {
    MALE,
    FEMALE,
    TRANSGENDER,
    OTHER,
    UNSPECIFIED
}
