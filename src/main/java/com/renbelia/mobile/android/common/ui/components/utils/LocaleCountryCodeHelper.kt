/*
 * Answers the picker's country questions from the JDK's ISO country list, turning two-letter codes
 * into three-letter ones and naming countries in the device's primary locale.
 */
package com.renbelia.mobile.android.common.ui.components.utils

import android.content.res.Resources
import java.util.Locale

/**
 * Country names as the JDK's locales give them, in the language of resources.
 */
class LocaleCountryCodeHelper(
    private val resources: Resources,
    @Suppress("UNUSED_PARAMETER") demonymProvider: IDemonymProvider
) : CountryCodeHelper {

    /**
     * Each two-letter code becomes its three-letter form, e.g. GB gives GBR.
     */
    override fun getCountryCodes(): List<String> = Locale.getISOCountries().map { Locale("", it).isO3Country }

    override fun getDefaultCountryCode(): String = resources.configuration.locales[0].isO3Country

    /**
     * Null when no country matches.
     */
    override fun getCountryName(countryIso3Code: String): String? =
        Locale.getISOCountries()
            .map { Locale("", it) }
            .firstOrNull { it.isO3Country == countryIso3Code }
            ?.getDisplayCountry(resources.configuration.locales[0])
}
