/*
 * Factory for DocumentTypeViewDataToEntityMapper, which takes no arguments. create always returns
 * one shared factory, and both get and newInstance build a new mapper on each call.
 */
package com.renbelia.mobile.android.documentcapture.view.selection;

import dagger.internal.Factory;

public final class DocumentTypeViewDataToEntityMapperFactory implements Factory<DocumentTypeViewDataToEntityMapper> {

    /**
     * Holder class gives a lazily created, thread-safe singleton factory, yet each get() still
     * returns a new mapper.
     */
    private static final class InstanceHolder {
        /**
         * Initialized on the first access to InstanceHolder, which happens in create.
         */
        private static final DocumentTypeViewDataToEntityMapperFactory INSTANCE = new DocumentTypeViewDataToEntityMapperFactory();
    }

    public static DocumentTypeViewDataToEntityMapperFactory create() {
        return DocumentTypeViewDataToEntityMapperFactory.InstanceHolder.INSTANCE;
    }

    public static DocumentTypeViewDataToEntityMapper newInstance() {
        return new DocumentTypeViewDataToEntityMapper();
    }

    @Override
    public DocumentTypeViewDataToEntityMapper get() {
        return newInstance();
    }
}
