/*
 * Injects a DocumentSelectionModel into the selectionModel field of a DocumentSelectionFragment.
 * Each injectMembers call takes one instance from the Provider and writes it through the static
 * injectSelectionModel.
 */
package com.renbelia.mobile.android.documentcapture.view.selection;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DocumentSelectionFragmentInjector implements MembersInjector<DocumentSelectionFragment> {
    private final Provider<DocumentSelectionModel> documentSelectionModelProvider;

    public DocumentSelectionFragmentInjector(Provider<DocumentSelectionModel> documentSelectionModelProvider) {
        this.documentSelectionModelProvider = documentSelectionModelProvider;
    }

    public static MembersInjector<DocumentSelectionFragment> create(Provider<DocumentSelectionModel> documentSelectionModelProvider) {
        return new DocumentSelectionFragmentInjector(documentSelectionModelProvider);
    }

    @Override
    public void injectMembers(DocumentSelectionFragment instance) {
        // A fresh get() on each call means injecting the same fragment again may replace its
        // model, depending on the Provider's scope.
        injectSelectionModel(instance, documentSelectionModelProvider.get());
    }

    public static void injectSelectionModel(DocumentSelectionFragment documentSelectionFragment, DocumentSelectionModel documentSelectionModel) {
        documentSelectionFragment.selectionModel = documentSelectionModel;
    }
}
