/*
 * Looks up a demonym by reading a localised string array through a context switched to the chosen
 * language.
 */
package com.renbelia.mobile.android.common.ui.components.utils

import android.content.Context
import android.content.res.Configuration
import com.renbelia.mobile.android.commons.ui.widgets.R
import java.util.Locale

/**
 * Reads demonyms from the string array yds_demonyms ("ISO3:demonym" items), in the language of
 * the device when it is one of languages, otherwise in the first of them.
 */
class ResourcesDemonymProvider(
    private val context: Context,
    private val languages: List<Locale>
) : IDemonymProvider {

    override fun getDemonym(countryIso3Code: String): Demonym? {
        val deviceLocale = context.resources.configuration.locales[0]
        // Only the language is compared, so a device set to en-US matches an English entry; an
        // empty languages list makes first() throw.
        val locale = languages.firstOrNull { it.language == deviceLocale.language }
            ?: languages.first()
        val configuration = Configuration(context.resources.configuration).apply { setLocale(locale) }
        // split with limit 2 keeps any later colon in the demonym, e.g. GBR:British gives [GBR,
        // British].
        return context.createConfigurationContext(configuration).resources
            .getStringArray(R.array.yds_demonyms)
            .map { it.split(':', limit = 2) }
            .firstOrNull { it[0] == countryIso3Code }
            ?.let { Demonym(countryIso3Code, it[1]) }
    }
}
