/*
 * Dagger members injector that sets LivenessActivity's viewModelFactoryProvider field from a
 * provider; the activity triggers it through the component's inject call at the start of onCreate.
 */
package com.renbelia.mobile.android.zoomliveness.view;

import com.renbelia.mobile.android.commonui.di.viewmodel.SavedStateHandleHolderViewModelFactoryProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LivenessActivity_MembersInjector implements MembersInjector<LivenessActivity> {
    private final Provider<SavedStateHandleHolderViewModelFactoryProvider> viewModelFactoryProvider;

    public LivenessActivity_MembersInjector(
            Provider<SavedStateHandleHolderViewModelFactoryProvider> viewModelFactoryProvider) {
        this.viewModelFactoryProvider = viewModelFactoryProvider;
    }

    public static MembersInjector<LivenessActivity> create(
            Provider<SavedStateHandleHolderViewModelFactoryProvider> viewModelFactoryProvider) {
        return new LivenessActivity_MembersInjector(viewModelFactoryProvider);
    }

    @Override
    public void injectMembers(LivenessActivity instance) {
        // The provider is read on every injection, so a recreated activity gets whatever that
        // binding's scope yields.
        injectViewModelFactoryProvider(instance, viewModelFactoryProvider.get());
    }

    public static void injectViewModelFactoryProvider(
            final LivenessActivity instance,
            final SavedStateHandleHolderViewModelFactoryProvider viewModelFactoryProvider) {
        // Writes the field directly, which is why the Kotlin property must stay a non-private
        // lateinit.
        instance.viewModelFactoryProvider = viewModelFactoryProvider;
    }
}
