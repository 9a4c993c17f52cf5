package com.renbelia.mobile.android.documentcapture.view.scan;

import dagger.internal.Factory;

/**
 * Every get() returns a new DocumentScanResultMapper, and this factory keeps no state of its own.
 */
public final class ScanModelFactory implements Factory<DocumentScanResultMapper> {
    @Override
    public DocumentScanResultMapper get() {
        return newInstance();
    }

    public static ScanModelFactory getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public static DocumentScanResultMapper newInstance() {
        return new DocumentScanResultMapper();
    }

    /**
     * This holder is initialised on the first getInstance() call, giving one lazily created,
     * thread-safe factory instance.
     */
    private static final class InstanceHolder {
        private static final ScanModelFactory INSTANCE = new ScanModelFactory();
    }
}
