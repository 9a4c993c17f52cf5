/*
 * Supplies DocumentScanResultMapper to injection with no dependencies. get() and newInstance()
 * both end in the no-argument constructor. Because the factory has no fields, getInstance() can
 * hand the same factory to every caller.
 */
package com.renbelia.mobile.android.documentcapture.view.scan;

import dagger.internal.Factory;

/**
 * Every get() returns a new DocumentScanResultMapper, and this factory keeps no state of its own.
 */
public final class DocumentScanResultMapperFactory implements Factory<DocumentScanResultMapper> {
    @Override
    public DocumentScanResultMapper get() {
        return newInstance();
    }

    public static DocumentScanResultMapperFactory getInstance() {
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
        private static final DocumentScanResultMapperFactory INSTANCE = new DocumentScanResultMapperFactory();
    }
}
