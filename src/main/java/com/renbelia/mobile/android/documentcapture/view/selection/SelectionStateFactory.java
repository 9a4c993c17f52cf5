package com.renbelia.mobile.android.documentcapture.view.selection;

import dagger.internal.Factory;

public final class SelectionStateFactory implements Factory<DocumentTypeViewDataToEntityMapper> {

    /**
     * Holder class gives a lazily created, thread-safe singleton factory, yet each get() still
     * returns a new mapper.
     */
    private static final class InstanceHolder {
        private static final SelectionStateFactory INSTANCE = new SelectionStateFactory();
    }

    public static SelectionStateFactory create() {
        return SelectionStateFactory.InstanceHolder.INSTANCE;
    }

    public static DocumentTypeViewDataToEntityMapper newState() {
        return new DocumentTypeViewDataToEntityMapper();
    }

    @Override
    public DocumentTypeViewDataToEntityMapper get() {
        return newState();
    }
}
