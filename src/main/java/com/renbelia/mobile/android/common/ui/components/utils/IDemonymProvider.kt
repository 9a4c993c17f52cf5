/*
 * Pairs a three-letter country code with its people's name, and declares the lookup that supplies
 * such pairs.
 */
package com.renbelia.mobile.android.common.ui.components.utils

/**
 * What a country's people are called, e.g. "British" for GBR.
 */
data class Demonym(val countryIso3Code: String, val name: String)

interface IDemonymProvider {
    /**
     * Null for a country with no demonym known.
     */
    fun getDemonym(countryIso3Code: String): Demonym?
}
