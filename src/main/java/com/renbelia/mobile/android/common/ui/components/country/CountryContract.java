/*
 * Defines the two sides of the country picker: the view receives the list and the selection, and
 * the presenter loads, selects and cleans up.
 */
package com.renbelia.mobile.android.common.ui.components.country;

import java.util.List;

/**
 * The country picker: what its view shows and what its presenter does.
 */
public interface CountryContract {

    interface CountryView {

        void setCountries(List<Country> countries);

        void showCountryAsSelected(Country country);
    }

    interface CountryPresenter {

        void loadCountries();

        void selectCountry(String selectedCountryCode);

        void selectDefaultCountry();

        void clearSubscriptions();
    }
}
