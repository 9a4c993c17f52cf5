/*
 * Dagger factory for AddressMapper: getInstance returns one shared factory, while every get() or
 * newInstance() call builds a new mapper that takes no dependencies.
 */
package com.renbelia.mobile.android.documentcapture.data;

import dagger.internal.Factory;

public final class AddressMapperFactory implements Factory<AddressMapper> {
    @Override
    public AddressMapper get() {
        return newInstance();
    }

    public static AddressMapperFactory getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public static AddressMapper newInstance() {
        return new AddressMapper();
    }

    /**
     * Class initialisation creates INSTANCE lazily, on the first getInstance() call.
     */
    private static final class InstanceHolder {
        private static final AddressMapperFactory INSTANCE = new AddressMapperFactory();
    }
}
