/*
 * Fills the view model factory provider field of a CountrySelectionFragment for Dagger.
 * injectMembers takes one SavedStateHandleHolderViewModelFactoryProvider from the held Provider
 * and hands it to the static injectViewModelFactory, which writes it straight into the fragment's
 * field. The field keeps whatever it held before until injectMembers runs, so the fragment has to
 * be injected before it reads it.
 */
package com.renbelia.mobile.android.documentcapture.view.selection;

import com.renbelia.mobile.android.commonui.di.viewmodel.SavedStateHandleHolderViewModelFactoryProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CountrySelectionFragmentInjector implements MembersInjector<CountrySelectionFragment> {
    private final Provider<SavedStateHandleHolderViewModelFactoryProvider> savedStateHandleHolderViewModelFactoryProviderProvider;

    public CountrySelectionFragmentInjector(Provider<SavedStateHandleHolderViewModelFactoryProvider> savedStateHandleHolderViewModelFactoryProviderProvider) {
        this.savedStateHandleHolderViewModelFactoryProviderProvider = savedStateHandleHolderViewModelFactoryProviderProvider;
    }

    public static MembersInjector<CountrySelectionFragment> create(Provider<SavedStateHandleHolderViewModelFactoryProvider> savedStateHandleHolderViewModelFactoryProviderProvider) {
        return new CountrySelectionFragmentInjector(savedStateHandleHolderViewModelFactoryProviderProvider);
    }

    @Override
    public void injectMembers(CountrySelectionFragment instance) {
        // get() is called on every injection, so whether two fragments share one factory provider
        // depends on that Provider's scope, not on this class.
        injectViewModelFactory(instance, savedStateHandleHolderViewModelFactoryProviderProvider.get());
    }

    public static void injectViewModelFactory(CountrySelectionFragment countrySelectionFragment, SavedStateHandleHolderViewModelFactoryProvider savedStateHandleHolderViewModelFactoryProvider) {
        countrySelectionFragment.viewModelFactoryProvider = savedStateHandleHolderViewModelFactoryProvider;
    }
}
