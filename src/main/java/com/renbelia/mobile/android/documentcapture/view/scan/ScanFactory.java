package com.renbelia.mobile.android.documentcapture.view.scan;

import dagger.internal.Factory;

/**
 * Every get() builds a new ScanHolder, so callers never share one through this factory.
 */
public final class ScanFactory implements Factory<ScanHolder> {
    @Override
    public ScanHolder get() {
        return newInstance();
    }

    public static ScanFactory getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public static ScanHolder newInstance() {
        return new ScanHolder();
    }

    /**
     * This holder is initialised on the first getInstance() call, so the shared factory is created
     * lazily and thread-safely.
     */
    private static final class InstanceHolder {
        private static final ScanFactory INSTANCE = new ScanFactory();
    }
}
