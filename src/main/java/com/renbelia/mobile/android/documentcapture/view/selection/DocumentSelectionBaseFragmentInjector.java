/*
 * Sets viewModelFactoryProvider on a DocumentSelectionBaseFragment for Dagger. The Provider is
 * stored at construction and resolved only when injectMembers runs. The static
 * injectViewModelFactory does the plain field write, so a caller that already has a value can
 * inject without building this object.
 */
package com.renbelia.mobile.android.documentcapture.view.selection;

import com.renbelia.mobile.android.commonui.di.viewmodel.SavedStateHandleHolderViewModelFactoryProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DocumentSelectionBaseFragmentInjector implements MembersInjector<DocumentSelectionBaseFragment> {
    private final Provider<SavedStateHandleHolderViewModelFactoryProvider> savedStateHandleHolderViewModelFactoryProviderProvider;

    public DocumentSelectionBaseFragmentInjector(Provider<SavedStateHandleHolderViewModelFactoryProvider> savedStateHandleHolderViewModelFactoryProviderProvider) {
        this.savedStateHandleHolderViewModelFactoryProviderProvider = savedStateHandleHolderViewModelFactoryProviderProvider;
    }

    public static MembersInjector<DocumentSelectionBaseFragment> create(Provider<SavedStateHandleHolderViewModelFactoryProvider> savedStateHandleHolderViewModelFactoryProviderProvider) {
        return new DocumentSelectionBaseFragmentInjector(savedStateHandleHolderViewModelFactoryProviderProvider);
    }

    @Override
    public void injectMembers(DocumentSelectionBaseFragment instance) {
        injectViewModelFactory(instance, savedStateHandleHolderViewModelFactoryProviderProvider.get());
    }

    /**
     * The direct assignment needs the fragment's field to be visible from this package; a null
     * argument is stored as is, with no check.
     */
    public static void injectViewModelFactory(DocumentSelectionBaseFragment documentSelectionBaseFragment, SavedStateHandleHolderViewModelFactoryProvider savedStateHandleHolderViewModelFactoryProvider) {
        documentSelectionBaseFragment.viewModelFactoryProvider = savedStateHandleHolderViewModelFactoryProvider;
    }
}
