/*
 * Supplies a DocumentUploadFragment with its view model factory provider for Dagger. create and
 * the constructor only store the Provider, and nothing is resolved until injectMembers. That
 * method gets one SavedStateHandleHolderViewModelFactoryProvider and passes it to
 * injectViewModelFactory for a direct field assignment.
 */
package com.renbelia.mobile.android.documentcapture.view.upload;

import com.renbelia.mobile.android.commonui.di.viewmodel.SavedStateHandleHolderViewModelFactoryProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DocumentUploadFragmentInjector implements MembersInjector<DocumentUploadFragment> {
    /**
     * The Provider is kept instead of a resolved value, so each injection asks it again.
     */
    private final Provider<SavedStateHandleHolderViewModelFactoryProvider> savedStateHandleHolderViewModelFactoryProviderProvider;

    public DocumentUploadFragmentInjector(Provider<SavedStateHandleHolderViewModelFactoryProvider> savedStateHandleHolderViewModelFactoryProviderProvider) {
        this.savedStateHandleHolderViewModelFactoryProviderProvider = savedStateHandleHolderViewModelFactoryProviderProvider;
    }

    public static MembersInjector<DocumentUploadFragment> create(Provider<SavedStateHandleHolderViewModelFactoryProvider> savedStateHandleHolderViewModelFactoryProviderProvider) {
        return new DocumentUploadFragmentInjector(savedStateHandleHolderViewModelFactoryProviderProvider);
    }

    @Override
    public void injectMembers(DocumentUploadFragment instance) {
        injectViewModelFactory(instance, savedStateHandleHolderViewModelFactoryProviderProvider.get());
    }

    /**
     * Static, so callers can write the field without building this injector; it overwrites any
     * value already held in viewModelFactoryProvider.
     */
    public static void injectViewModelFactory(DocumentUploadFragment documentUploadFragment, SavedStateHandleHolderViewModelFactoryProvider savedStateHandleHolderViewModelFactoryProvider) {
        documentUploadFragment.viewModelFactoryProvider = savedStateHandleHolderViewModelFactoryProvider;
    }
}
