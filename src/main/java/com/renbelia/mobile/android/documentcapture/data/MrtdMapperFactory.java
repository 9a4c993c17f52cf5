/*
 * Dagger factory that yields MrtdChipMapper objects. getInstance shares one factory, while get()
 * and newInstance() build a fresh mapper every time.
 */
package com.renbelia.mobile.android.documentcapture.data;

import dagger.internal.Factory;

public final class MrtdMapperFactory implements Factory<MrtdChipMapper> {
    @Override
    public MrtdChipMapper get() {
        return newInstance();
    }

    public static MrtdMapperFactory getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public static MrtdChipMapper newInstance() {
        return new MrtdChipMapper();
    }

    /**
     * Loaded lazily on the first getInstance() call.
     */
    private static final class InstanceHolder {
        private static final MrtdMapperFactory INSTANCE = new MrtdMapperFactory();
    }
}
