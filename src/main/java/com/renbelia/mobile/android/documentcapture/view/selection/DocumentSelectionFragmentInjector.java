package com.renbelia.mobile.android.documentcapture.view.selection;

import dagger.MembersInjector;

public final class DocumentSelectionFragmentInjector implements MembersInjector<DocumentSelectionFragment> {
    /**
     * Direct write into the fragment's selectionModel field, which must stay non-private.
     */
    public static void injectSelectionModel(DocumentSelectionFragment documentSelectionFragment, DocumentSelectionModel documentSelectionModel) {
        documentSelectionFragment.selectionModel = documentSelectionModel;
    }
}
