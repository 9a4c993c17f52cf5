package com.renbelia.mobile.android.documentcapture.view.selection

import java.io.Serializable

/**
 * A country that the user can choose: its ISO 3166-1 alpha-3 code and its name.
 */
data class CountryViewData(val codeIso3: String, val name: String) : Serializable
