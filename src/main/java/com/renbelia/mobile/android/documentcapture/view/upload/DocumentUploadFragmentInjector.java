package com.renbelia.mobile.android.documentcapture.view.upload;

import com.renbelia.mobile.android.commonui.di.viewmodel.SavedStateHandleHolderViewModelFactoryProvider;

import dagger.MembersInjector;

public final class DocumentUploadFragmentInjector implements MembersInjector<DocumentUploadFragment> {
    /**
     * Writes viewModelFactoryProvider directly, so the fragment field must stay non-private with
     * this name and type.
     */
    public static void injectViewModelFactory(DocumentUploadFragment documentUploadFragment, SavedStateHandleHolderViewModelFactoryProvider savedStateHandleHolderViewModelFactoryProvider) {
        documentUploadFragment.viewModelFactoryProvider = savedStateHandleHolderViewModelFactoryProvider;
    }
}
