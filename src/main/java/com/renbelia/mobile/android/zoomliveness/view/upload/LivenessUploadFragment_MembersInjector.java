/*
 * Dagger members injector for LivenessUploadFragment, whose onAttach asks its feature component to
 * inject it. injectMembers takes a value from the Provider on each call and passes it to the
 * static injectViewModelFactoryProvider, which writes the fragment's lateinit field directly.
 * create wraps a Provider in a new injector.
 */
package com.renbelia.mobile.android.zoomliveness.view.upload;

import com.renbelia.mobile.android.commonui.di.viewmodel.SavedStateHandleHolderViewModelFactoryProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LivenessUploadFragment_MembersInjector implements MembersInjector<LivenessUploadFragment> {
    private final Provider<SavedStateHandleHolderViewModelFactoryProvider> viewModelFactoryProvider;

    public LivenessUploadFragment_MembersInjector(
            Provider<SavedStateHandleHolderViewModelFactoryProvider> viewModelFactoryProvider) {
        this.viewModelFactoryProvider = viewModelFactoryProvider;
    }

    public static MembersInjector<LivenessUploadFragment> create(
            Provider<SavedStateHandleHolderViewModelFactoryProvider> viewModelFactoryProvider) {
        return new LivenessUploadFragment_MembersInjector(viewModelFactoryProvider);
    }

    @Override
    public void injectMembers(LivenessUploadFragment instance) {
        injectViewModelFactoryProvider(instance, viewModelFactoryProvider.get());
    }

    public static void injectViewModelFactoryProvider(
            final LivenessUploadFragment instance,
            final SavedStateHandleHolderViewModelFactoryProvider viewModelFactoryProvider) {
        // The field must be set before onViewCreated, where it builds the view model factory;
        // reading an unset lateinit field throws.
        instance.viewModelFactoryProvider = viewModelFactoryProvider;
    }
}
