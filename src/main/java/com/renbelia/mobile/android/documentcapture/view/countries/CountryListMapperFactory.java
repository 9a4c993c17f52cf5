/*
 * This Dagger factory serves CountryListMapper, which has no dependencies, so it holds no
 * providers. getInstance returns the one shared factory, and newInstance calls the constructor
 * directly for code that needs no factory.
 */
package com.renbelia.mobile.android.documentcapture.view.countries;

import dagger.internal.Factory;

/**
 * Every get() returns a fresh CountryListMapper, and nothing is cached between calls.
 */
public final class CountryListMapperFactory implements Factory<CountryListMapper> {
    @Override
    public CountryListMapper get() {
        return newInstance();
    }

    public static CountryListMapperFactory getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public static CountryListMapper newInstance() {
        return new CountryListMapper();
    }

    /**
     * This holder is initialised on the first getInstance() call, which gives a lazy, thread-safe
     * single factory instance.
     */
    private static final class InstanceHolder {
        private static final CountryListMapperFactory INSTANCE = new CountryListMapperFactory();
    }
}
