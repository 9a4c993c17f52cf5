/*
 * Fills a DocumentScanFragment's view model factory provider and scan document factory under
 * Dagger's member-injection contract. injectMembers takes one value from each stored Provider per
 * call and hands it to a static setter that writes the fragment's field. The setters are public,
 * so a caller that already holds a value can inject it without a Provider.
 */
package com.renbelia.mobile.android.documentcapture.view.scan;

import com.renbelia.mobile.android.commonui.di.viewmodel.SavedStateHandleHolderViewModelFactoryProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DocumentScanFragmentInjector implements MembersInjector<DocumentScanFragment> {
    private final Provider<SavedStateHandleHolderViewModelFactoryProvider> viewModelFactoryProviderProvider;

    private final Provider<ScanDocumentFactory> scanDocumentFactoryProvider;

    public DocumentScanFragmentInjector(Provider<SavedStateHandleHolderViewModelFactoryProvider> viewModelFactoryProviderProvider, Provider<ScanDocumentFactory> scanDocumentFactoryProvider) {
        this.viewModelFactoryProviderProvider = viewModelFactoryProviderProvider;
        this.scanDocumentFactoryProvider = scanDocumentFactoryProvider;
    }

    public static MembersInjector<DocumentScanFragment> create(Provider<SavedStateHandleHolderViewModelFactoryProvider> viewModelFactoryProviderProvider, Provider<ScanDocumentFactory> scanDocumentFactoryProvider) {
        return new DocumentScanFragmentInjector(viewModelFactoryProviderProvider, scanDocumentFactoryProvider);
    }

    @Override
    public void injectMembers(DocumentScanFragment instance) {
        // The view model factory provider is set before the scan document factory. If the second
        // Provider throws, the first field is already written.
        injectViewModelFactoryProvider(instance, viewModelFactoryProviderProvider.get());
        injectScanDocumentFactory(instance, scanDocumentFactoryProvider.get());
    }

    public static void injectViewModelFactoryProvider(DocumentScanFragment instance, SavedStateHandleHolderViewModelFactoryProvider viewModelFactoryProvider) {
        // This is a plain field write with no null check, so a null from the Provider is stored as
        // is.
        instance.viewModelFactoryProvider = viewModelFactoryProvider;
    }

    /**
     * The field named scanDocumentFactory receives a ScanDocumentFactory, so its declared type must stay
     * assignable from that.
     */
    public static void injectScanDocumentFactory(DocumentScanFragment instance, ScanDocumentFactory scanDocumentFactory) {
        instance.scanDocumentFactory = scanDocumentFactory;
    }
}
