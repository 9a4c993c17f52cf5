/*
 * Holds a one-item locale list that contains only Locale.ENGLISH.
 */
package com.renbelia.mobile.android.commonui.localisation

import java.util.Locale

val languagesCompat = listOf(Locale.ENGLISH)
