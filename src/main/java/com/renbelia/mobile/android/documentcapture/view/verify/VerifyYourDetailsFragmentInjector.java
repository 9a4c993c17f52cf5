/*
 * Gives a VerifyYourDetailsFragment its view model factory provider from outside the fragment,
 * following Dagger's MembersInjector contract. create wraps a Provider. injectMembers takes one
 * value from that Provider on each call and passes it to the static injectViewModelFactory, which
 * writes the fragment's viewModelFactoryProvider field directly.
 */
package com.renbelia.mobile.android.documentcapture.view.verify;

import com.renbelia.mobile.android.commonui.di.viewmodel.SavedStateHandleHolderViewModelFactoryProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VerifyYourDetailsFragmentInjector implements MembersInjector<VerifyYourDetailsFragment> {
    private final Provider<SavedStateHandleHolderViewModelFactoryProvider> savedStateHandleHolderViewModelFactoryProviderProvider;

    public VerifyYourDetailsFragmentInjector(Provider<SavedStateHandleHolderViewModelFactoryProvider> savedStateHandleHolderViewModelFactoryProviderProvider) {
        this.savedStateHandleHolderViewModelFactoryProviderProvider = savedStateHandleHolderViewModelFactoryProviderProvider;
    }

    public static MembersInjector<VerifyYourDetailsFragment> create(Provider<SavedStateHandleHolderViewModelFactoryProvider> savedStateHandleHolderViewModelFactoryProviderProvider) {
        return new VerifyYourDetailsFragmentInjector(savedStateHandleHolderViewModelFactoryProviderProvider);
    }

    @Override
    public void injectMembers(VerifyYourDetailsFragment instance) {
        // get() runs on every injection, so whether two fragments share one factory provider
        // depends on how the Provider is scoped.
        injectViewModelFactory(instance, savedStateHandleHolderViewModelFactoryProviderProvider.get());
    }

    /**
     * The method is static so a caller that already holds a value can set it without a Provider.
     * Writing the field directly requires it to be non-private and visible from this package.
     */
    public static void injectViewModelFactory(VerifyYourDetailsFragment verifyYourDetailsFragment, SavedStateHandleHolderViewModelFactoryProvider savedStateHandleHolderViewModelFactoryProvider) {
        verifyYourDetailsFragment.viewModelFactoryProvider = savedStateHandleHolderViewModelFactoryProvider;
    }
}
