package com.renbelia.mobile.android.documentscan.model

import java.io.Serializable

/**
 * The licence that the scanner is given: its key and, when it has one, the licensee's name.
 */
data class BlinkIDLicense(val apiKey: String, val licenseeName: String?) : Serializable
