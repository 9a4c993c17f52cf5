/*
 * Sets the single injected field of YotiSdkHomeActivity, its
 * SavedStateHandleHolderViewModelFactoryProvider. injectMembers resolves the provider and hands
 * the value to the static injectViewModelFactory. That method writes the activity's
 * viewModelFactoryProvider field directly, so the field cannot be private.
 */
package com.renbelia.mobile.android.yotisdkcore.stepTracker.view;

import com.renbelia.mobile.android.commonui.di.viewmodel.SavedStateHandleHolderViewModelFactoryProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class YotiSdkHomeActivity_MembersInjector implements MembersInjector<YotiSdkHomeActivity> {
    private final Provider<SavedStateHandleHolderViewModelFactoryProvider> viewModelFactoryProvider;

    public YotiSdkHomeActivity_MembersInjector(
            Provider<SavedStateHandleHolderViewModelFactoryProvider> viewModelFactoryProvider) {
        this.viewModelFactoryProvider = viewModelFactoryProvider;
    }

    public static MembersInjector<YotiSdkHomeActivity> create(
            Provider<SavedStateHandleHolderViewModelFactoryProvider> viewModelFactoryProvider) {
        return new YotiSdkHomeActivity_MembersInjector(viewModelFactoryProvider);
    }

    @Override
    public void injectMembers(YotiSdkHomeActivity instance) {
        // Calling this again on the same activity resolves the provider again and overwrites the
        // earlier value.
        injectViewModelFactory(instance, viewModelFactoryProvider.get());
    }

    public static void injectViewModelFactory(
            final YotiSdkHomeActivity instance,
            final SavedStateHandleHolderViewModelFactoryProvider viewModelFactoryProvider) {
        instance.viewModelFactoryProvider = viewModelFactoryProvider;
    }
}
