/*
 * Turns the helper's country codes into Country objects for the picker presenter. The full list is
 * built lazily inside a Single, and single countries, including the default, are built directly.
 */
package com.renbelia.mobile.android.common.ui.components.country;

import com.renbelia.mobile.android.common.ui.components.utils.CountryCodeHelper;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Single;

/**
 * Builds the countries of the picker from a {@link CountryCodeHelper}.
 */
class CountryRepository {

    private final CountryCodeHelper countryCodeHelper;

    CountryRepository(final CountryCodeHelper countryCodeHelper) {
        this.countryCodeHelper = countryCodeHelper;
    }

    /**
     * Reads the countries when subscribed to, in the helper's order.
     */
    Single<List<Country>> getCountries() {
        // fromCallable runs the loop only on subscription, on that subscriber's thread, and each
        // new subscription builds the list again.
        return Single.fromCallable(() -> {
            final List<Country> countries = new ArrayList<>();
            for (String code : countryCodeHelper.getCountryCodes()) {
                countries.add(getCountry(code));
            }
            return countries;
        });
    }

    Country getCountry(final String countryCode) {
        return new Country(countryCode, countryCodeHelper.getCountryName(countryCode));
    }

    Country getDefaultCountry() {
        return getCountry(countryCodeHelper.getDefaultCountryCode());
    }
}
