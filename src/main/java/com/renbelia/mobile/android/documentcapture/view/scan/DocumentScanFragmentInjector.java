package com.renbelia.mobile.android.documentcapture.view.scan;

import com.renbelia.mobile.android.commonui.di.viewmodel.SavedStateHandleHolderViewModelFactoryProvider;

import dagger.MembersInjector;

/**
 * Writes fields directly, so both fields must stay non-private on DocumentScanFragment.
 */
public final class DocumentScanFragmentInjector implements MembersInjector<DocumentScanFragment> {
    public static void injectViewModelFactoryProvider(DocumentScanFragment instance, SavedStateHandleHolderViewModelFactoryProvider viewModelFactoryProvider) {
        instance.viewModelFactoryProvider = viewModelFactoryProvider;
    }

    /**
     * The field named presenter receives a ScanDocumentFactory, so its declared type must stay
     * assignable from that.
     */
    public static void injectPresenter(DocumentScanFragment instance, ScanDocumentFactory presenter) {
        instance.presenter = presenter;
    }
}
