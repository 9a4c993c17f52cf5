/*
 * Dagger members injector for LivenessCaptureFragment that fills the fragment's
 * viewModelFactoryProvider field from a Provider. injectMembers asks the Provider for a value on
 * each call and hands it to the static injectViewModelFactoryProvider, which assigns the field
 * directly. create builds the injector around that same Provider.
 */
package com.renbelia.mobile.android.zoomliveness.view.capture;

import com.renbelia.mobile.android.commonui.di.viewmodel.SavedStateHandleHolderViewModelFactoryProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LivenessCaptureFragment_MembersInjector implements MembersInjector<LivenessCaptureFragment> {
    private final Provider<SavedStateHandleHolderViewModelFactoryProvider> viewModelFactoryProvider;

    public LivenessCaptureFragment_MembersInjector(
            Provider<SavedStateHandleHolderViewModelFactoryProvider> viewModelFactoryProvider) {
        this.viewModelFactoryProvider = viewModelFactoryProvider;
    }

    public static MembersInjector<LivenessCaptureFragment> create(
            Provider<SavedStateHandleHolderViewModelFactoryProvider> viewModelFactoryProvider) {
        return new LivenessCaptureFragment_MembersInjector(viewModelFactoryProvider);
    }

    @Override
    public void injectMembers(LivenessCaptureFragment instance) {
        // A fresh get() runs on every injection, so whether fragments share one factory provider
        // depends on the Provider's scope.
        injectViewModelFactoryProvider(instance, viewModelFactoryProvider.get());
    }

    public static void injectViewModelFactoryProvider(
            final LivenessCaptureFragment instance,
            final SavedStateHandleHolderViewModelFactoryProvider viewModelFactoryProvider) {
        instance.viewModelFactoryProvider = viewModelFactoryProvider;
    }
}
