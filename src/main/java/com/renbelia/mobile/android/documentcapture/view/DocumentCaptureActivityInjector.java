package com.renbelia.mobile.android.documentcapture.view;

import com.renbelia.mobile.android.commonui.di.viewmodel.SavedStateHandleHolderViewModelFactoryProvider;

import dagger.MembersInjector;

/**
 * Writes the injected field directly, so viewModelFactoryProvider must stay non-private on
 * DocumentCaptureActivity.
 */
public final class DocumentCaptureActivityInjector implements MembersInjector<DocumentCaptureActivity> {
    public static void injectViewModelFactoryProvider(DocumentCaptureActivity instance, SavedStateHandleHolderViewModelFactoryProvider viewModelFactoryProvider) {
        instance.viewModelFactoryProvider = viewModelFactoryProvider;
    }
}
