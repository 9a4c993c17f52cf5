package com.renbelia.mobile.android.common.ui.components.utils

/**
 * Names of countries given by their ISO 3166-1 alpha-3 codes.
 */
interface CountryCodeHelper {
    /**
     * Null for a code that names no country.
     */
    fun getCountryName(countryIso3Code: String): String?
}
