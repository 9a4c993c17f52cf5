package com.renbelia.mobile.android.documentcapture.view.upload;

import com.renbelia.mobile.android.common.ui.components.utils.CountryCodeHelper;
import com.renbelia.mobile.android.documentcapture.view.selection.DocumentTypeViewDataToEntityMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory that builds a new DocumentUploadViewModel on every get() from the selection
 * view-data-to-entity mapper and a CountryCodeHelper.
 */
public final class DocumentUploadViewModelFactory implements Factory<DocumentUploadViewModel> {

    private final Provider<DocumentTypeViewDataToEntityMapper> selectionState;

    private final Provider<CountryCodeHelper> countryHelper;

    public DocumentUploadViewModelFactory(
            Provider<DocumentTypeViewDataToEntityMapper> selectionState,
            Provider<CountryCodeHelper> countryHelper) {
        this.selectionState = selectionState;
        this.countryHelper = countryHelper;
    }

    public static DocumentUploadViewModelFactory create(
            Provider<DocumentTypeViewDataToEntityMapper> selectionState,
            Provider<CountryCodeHelper> countryHelper) {
        return new DocumentUploadViewModelFactory(selectionState, countryHelper);
    }

    /**
     * Order must match the DocumentUploadViewModel constructor: mapper first, then the country
     * code helper.
     */
    public static DocumentUploadViewModel newInstance(
            DocumentTypeViewDataToEntityMapper selectionState,
            CountryCodeHelper countryHelper) {
        return new DocumentUploadViewModel(selectionState, countryHelper);
    }

    @Override
    public DocumentUploadViewModel get() {
        return newInstance(selectionState.get(), countryHelper.get());
    }
}
