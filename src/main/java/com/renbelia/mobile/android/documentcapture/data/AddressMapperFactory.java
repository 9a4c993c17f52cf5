package com.renbelia.mobile.android.documentcapture.data;

import dagger.internal.Factory;

public final class AddressMapperFactory implements Factory<DocumentRequestMapper> {
    @Override
    public DocumentRequestMapper get() {
        return newInstance();
    }

    public static AddressMapperFactory getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public static DocumentRequestMapper newInstance() {
        return new DocumentRequestMapper();
    }

    private static final class InstanceHolder {
        private static final AddressMapperFactory INSTANCE = new AddressMapperFactory();
    }
}
