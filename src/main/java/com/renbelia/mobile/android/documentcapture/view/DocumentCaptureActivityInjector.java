/*
 * Assigns a view model factory provider to a DocumentCaptureActivity field under Dagger's
 * member-injection contract. Each injectMembers call asks the stored Provider for a value and
 * passes it to the static setter, which a caller that already holds a value can also call
 * directly.
 */
package com.renbelia.mobile.android.documentcapture.view;

import com.renbelia.mobile.android.commonui.di.viewmodel.SavedStateHandleHolderViewModelFactoryProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DocumentCaptureActivityInjector implements MembersInjector<DocumentCaptureActivity> {
    /**
     * The Provider is queried once per injectMembers call, not at construction.
     */
    private final Provider<SavedStateHandleHolderViewModelFactoryProvider> viewModelFactoryProviderProvider;

    public DocumentCaptureActivityInjector(Provider<SavedStateHandleHolderViewModelFactoryProvider> viewModelFactoryProviderProvider) {
        this.viewModelFactoryProviderProvider = viewModelFactoryProviderProvider;
    }

    public static MembersInjector<DocumentCaptureActivity> create(Provider<SavedStateHandleHolderViewModelFactoryProvider> viewModelFactoryProviderProvider) {
        return new DocumentCaptureActivityInjector(viewModelFactoryProviderProvider);
    }

    @Override
    public void injectMembers(DocumentCaptureActivity instance) {
        injectViewModelFactoryProvider(instance, viewModelFactoryProviderProvider.get());
    }

    public static void injectViewModelFactoryProvider(DocumentCaptureActivity instance, SavedStateHandleHolderViewModelFactoryProvider viewModelFactoryProvider) {
        // This writes the field directly, so the activity's field must stay visible to this
        // package and must not be private.
        instance.viewModelFactoryProvider = viewModelFactoryProvider;
    }
}
