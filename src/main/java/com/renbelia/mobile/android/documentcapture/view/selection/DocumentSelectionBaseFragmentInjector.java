package com.renbelia.mobile.android.documentcapture.view.selection;

import com.renbelia.mobile.android.commonui.di.viewmodel.SavedStateHandleHolderViewModelFactoryProvider;

import dagger.MembersInjector;

public final class DocumentSelectionBaseFragmentInjector implements MembersInjector<DocumentSelectionBaseFragment> {
    /**
     * Direct field write, so the base fragment's viewModelFactoryProvider must stay non-private
     * and keep this name and type.
     */
    public static void injectViewModelFactory(DocumentSelectionBaseFragment documentSelectionBaseFragment, SavedStateHandleHolderViewModelFactoryProvider savedStateHandleHolderViewModelFactoryProvider) {
        documentSelectionBaseFragment.viewModelFactoryProvider = savedStateHandleHolderViewModelFactoryProvider;
    }
}
