/*
 * Dagger factory for DocumentTypeMapper. The factory itself is one shared instance, yet each get()
 * returns a newly constructed mapper.
 */
package com.renbelia.mobile.android.documentcapture.data;

import dagger.internal.Factory;

public final class DocumentTypeMapperFactory implements Factory<DocumentTypeMapper> {
    @Override
    public DocumentTypeMapper get() {
        return newInstance();
    }

    public static DocumentTypeMapperFactory getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public static DocumentTypeMapper newInstance() {
        return new DocumentTypeMapper();
    }

    /**
     * This nested holder defers creating INSTANCE until getInstance() first runs.
     */
    private static final class InstanceHolder {
        private static final DocumentTypeMapperFactory INSTANCE = new DocumentTypeMapperFactory();
    }
}
