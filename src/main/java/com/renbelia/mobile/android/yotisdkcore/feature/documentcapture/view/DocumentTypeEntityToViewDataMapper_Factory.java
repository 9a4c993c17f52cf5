/*
 * Dagger factory for the dependency-free DocumentTypeEntityToViewDataMapper, building a new mapper
 * on every get().
 */
package com.renbelia.mobile.android.yotisdkcore.feature.documentcapture.view;

import dagger.internal.Factory;

public final class DocumentTypeEntityToViewDataMapper_Factory implements Factory<DocumentTypeEntityToViewDataMapper> {
    @Override
    public DocumentTypeEntityToViewDataMapper get() {
        return newInstance();
    }

    public static DocumentTypeEntityToViewDataMapper_Factory create() {
        // Returns the single shared factory object, created lazily when InstanceHolder is first
        // touched.
        return InstanceHolder.INSTANCE;
    }

    public static DocumentTypeEntityToViewDataMapper newInstance() {
        return new DocumentTypeEntityToViewDataMapper();
    }

    private static final class InstanceHolder {
        private static final DocumentTypeEntityToViewDataMapper_Factory INSTANCE = new DocumentTypeEntityToViewDataMapper_Factory();
    }
}
