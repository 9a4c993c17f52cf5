/*
 * This Dagger factory serves DocumentCaptureResultMapper, whose constructor takes nothing, so it
 * holds no providers and one instance from getInstance serves every caller. newInstance is the
 * static way to build a mapper without the factory.
 */
package com.renbelia.mobile.android.documentcapture.view.scan;

import dagger.internal.Factory;

/**
 * Every get() builds a new DocumentCaptureResultMapper, so callers never share one through this factory.
 */
public final class DocumentCaptureResultMapperFactory implements Factory<DocumentCaptureResultMapper> {
    @Override
    public DocumentCaptureResultMapper get() {
        return newInstance();
    }

    public static DocumentCaptureResultMapperFactory getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public static DocumentCaptureResultMapper newInstance() {
        return new DocumentCaptureResultMapper();
    }

    /**
     * This holder is initialised on the first getInstance() call, so the shared factory is created
     * lazily and thread-safely.
     */
    private static final class InstanceHolder {
        private static final DocumentCaptureResultMapperFactory INSTANCE = new DocumentCaptureResultMapperFactory();
    }
}
