/*
 * The source that the country repository draws on for the picker's codes, display names and
 * default.
 */
package com.renbelia.mobile.android.common.ui.components.utils;

import java.util.List;

/**
 * Knows the countries that can be picked: their codes, their names and the one picked by default.
 */
public interface CountryCodeHelper {

    List<String> getCountryCodes();

    String getCountryName(String countryCode);

    String getDefaultCountryCode();
}
