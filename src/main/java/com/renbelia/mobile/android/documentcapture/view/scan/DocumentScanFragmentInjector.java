package com.renbelia.mobile.android.documentcapture.view.scan;

import com.renbelia.mobile.android.commonui.di.viewmodel.SavedStateHandleHolderViewModelFactoryProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Writes fields directly, so both fields must stay non-private on DocumentScanFragment.
 */
public final class DocumentScanFragmentInjector implements MembersInjector<DocumentScanFragment> {
    private final Provider<SavedStateHandleHolderViewModelFactoryProvider> viewModelFactoryProviderProvider;

    private final Provider<ScanDocumentFactory> presenterProvider;

    public DocumentScanFragmentInjector(Provider<SavedStateHandleHolderViewModelFactoryProvider> viewModelFactoryProviderProvider, Provider<ScanDocumentFactory> presenterProvider) {
        this.viewModelFactoryProviderProvider = viewModelFactoryProviderProvider;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<DocumentScanFragment> create(Provider<SavedStateHandleHolderViewModelFactoryProvider> viewModelFactoryProviderProvider, Provider<ScanDocumentFactory> presenterProvider) {
        return new DocumentScanFragmentInjector(viewModelFactoryProviderProvider, presenterProvider);
    }

    @Override
    public void injectMembers(DocumentScanFragment instance) {
        injectViewModelFactoryProvider(instance, viewModelFactoryProviderProvider.get());
        injectPresenter(instance, presenterProvider.get());
    }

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
