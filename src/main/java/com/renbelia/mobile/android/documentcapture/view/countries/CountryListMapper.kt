/*
 * Country choices come from the platform's ISO country list, matched on ISO3 codes, named in the
 * default locale and sorted by that name.
 */
package com.renbelia.mobile.android.documentcapture.view.countries

import com.renbelia.mobile.android.documentcapture.view.selection.CountryViewData
import com.renbelia.mobile.android.yotidocs.common.Mapper
import java.util.Locale
import javax.inject.Inject

/**
 * The countries that a requirement's country code allows: that country, or every country, by name,
 * when it names none.
 */
class CountryListMapper @Inject constructor() : Mapper<String?, List<CountryViewData>> {

    override fun map(from: String?): List<CountryViewData> =
        Locale.getISOCountries()
            .map { Locale("", it) }
            .filter { from == null || it.isO3Country == from }
            .map { CountryViewData(it.isO3Country, it.displayCountry) }
            .sortedBy { it.name }
            .ifEmpty { listOfNotNull(from?.let { CountryViewData(it, it) }) }
}
