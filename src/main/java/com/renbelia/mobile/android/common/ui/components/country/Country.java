/*
 * An immutable pair of a country's code and display name, made by CountryRepository and matched by
 * code in the picker.
 */
package com.renbelia.mobile.android.common.ui.components.country;

/**
 * A country of the picker: its code and the name shown for it.
 */
public class Country {

    private final String code;
    private final String name;

    public Country(final String code, final String name) {
        this.code = code;
        this.name = name;
    }

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }
}
