package com.renbelia.mobile.android.yotisdkcore.stepTracker.view;

import com.renbelia.mobile.android.commonui.di.viewmodel.SavedStateHandleHolderViewModelFactoryProvider;

import dagger.MembersInjector;

/**
 * Assigns the activity's viewModelFactoryProvider field directly, so that field must stay
 * non-private and non-final.
 */
public final class YotiSdkHomeActivity_MembersInjector implements MembersInjector<YotiSdkHomeActivity> {

    public static void injectViewModelFactory(
            final YotiSdkHomeActivity instance,
            final SavedStateHandleHolderViewModelFactoryProvider viewModelFactoryProvider) {
        instance.viewModelFactoryProvider = viewModelFactoryProvider;
    }
}
