package com.renbelia.mobile.android.documentcapture.view.upload;

import com.renbelia.mobile.android.common.ui.components.utils.CountryCodeHelper;
import com.renbelia.mobile.android.documentcapture.view.selection.DocumentTypeViewDataToEntityMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory that builds a new DocumentUploadMapper on every get() from the selection
 * view-data-to-entity mapper and a CountryCodeHelper.
 */
public final class DocumentUploadMapperFactory implements Factory<DocumentUploadMapper> {

    private final Provider<DocumentTypeViewDataToEntityMapper> selectionState;

    private final Provider<CountryCodeHelper> countryHelper;

    public DocumentUploadMapperFactory(
            Provider<DocumentTypeViewDataToEntityMapper> selectionState,
            Provider<CountryCodeHelper> countryHelper) {
        this.selectionState = selectionState;
        this.countryHelper = countryHelper;
    }

    public static DocumentUploadMapperFactory create(
            Provider<DocumentTypeViewDataToEntityMapper> selectionState,
            Provider<CountryCodeHelper> countryHelper) {
        return new DocumentUploadMapperFactory(selectionState, countryHelper);
    }

    /**
     * Order must match the DocumentUploadMapper constructor: mapper first, then the country
     * code helper.
     */
    public static DocumentUploadMapper newInstance(
            DocumentTypeViewDataToEntityMapper selectionState,
            CountryCodeHelper countryHelper) {
        return new DocumentUploadMapper(selectionState, countryHelper);
    }

    @Override
    public DocumentUploadMapper get() {
        return newInstance(selectionState.get(), countryHelper.get());
    }
}
