package com.renbelia.mobile.android.documentcapture.view.selection;

import com.renbelia.mobile.android.commonui.di.viewmodel.SavedStateHandleHolderViewModelFactoryProvider;

import dagger.MembersInjector;

public final class CountrySelectionFragmentInjector implements MembersInjector<CountrySelectionFragment> {
    /**
     * Writes the field directly, so viewModelFactoryProvider on the fragment must stay non-private
     * and keep this name and type.
     */
    public static void injectViewModelFactory(CountrySelectionFragment countrySelectionFragment, SavedStateHandleHolderViewModelFactoryProvider savedStateHandleHolderViewModelFactoryProvider) {
        countrySelectionFragment.viewModelFactoryProvider = savedStateHandleHolderViewModelFactoryProvider;
    }
}
