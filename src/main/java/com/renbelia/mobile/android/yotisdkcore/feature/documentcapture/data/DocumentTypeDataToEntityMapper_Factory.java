/*
 * Dagger factory for the stateless DocumentTypeDataToEntityMapper, where get() returns a new
 * mapper every time.
 */
package com.renbelia.mobile.android.yotisdkcore.feature.documentcapture.data;

import dagger.internal.Factory;

public final class DocumentTypeDataToEntityMapper_Factory implements Factory<DocumentTypeDataToEntityMapper> {
    @Override
    public DocumentTypeDataToEntityMapper get() {
        return newInstance();
    }

    public static DocumentTypeDataToEntityMapper_Factory create() {
        // All callers share one factory object, created when the holder class is first loaded.
        return InstanceHolder.INSTANCE;
    }

    public static DocumentTypeDataToEntityMapper newInstance() {
        return new DocumentTypeDataToEntityMapper();
    }

    private static final class InstanceHolder {
        private static final DocumentTypeDataToEntityMapper_Factory INSTANCE = new DocumentTypeDataToEntityMapper_Factory();
    }
}
