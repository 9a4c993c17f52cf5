package com.renbelia.mobile.android.mrtd.domain.model

import java.util.Date

/**
 * What opens the chip of a travel document (basic access control): printed on it and read by the
 * scan.
 */
data class BacCredential(
    val documentNumber: String,
    val dateOfBirth: Date,
    val dateOfExpiry: Date
)
