/*
 * Dagger factory for DocumentUploadMapper. It stores two providers; get resolves both and passes
 * them to newInstance, which calls the mapper's constructor.
 */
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

    /**
     * No provider is null-checked; a null one fails only when get calls it.
     */
    private final Provider<DocumentTypeViewDataToEntityMapper> documentTypeMapper;

    private final Provider<CountryCodeHelper> countryHelper;

    public DocumentUploadMapperFactory(
            Provider<DocumentTypeViewDataToEntityMapper> documentTypeMapper,
            Provider<CountryCodeHelper> countryHelper) {
        this.documentTypeMapper = documentTypeMapper;
        this.countryHelper = countryHelper;
    }

    public static DocumentUploadMapperFactory create(
            Provider<DocumentTypeViewDataToEntityMapper> documentTypeMapper,
            Provider<CountryCodeHelper> countryHelper) {
        // Equivalent to calling the constructor; the factory keeps no other state.
        return new DocumentUploadMapperFactory(documentTypeMapper, countryHelper);
    }

    /**
     * Order must match the DocumentUploadMapper constructor: mapper first, then the country
     * code helper.
     */
    public static DocumentUploadMapper newInstance(
            DocumentTypeViewDataToEntityMapper documentTypeMapper,
            CountryCodeHelper countryHelper) {
        return new DocumentUploadMapper(documentTypeMapper, countryHelper);
    }

    @Override
    public DocumentUploadMapper get() {
        // A new mapper on each call also means a new internal side mapper, since
        // DocumentUploadMapper builds its own in a property initializer.
        return newInstance(documentTypeMapper.get(), countryHelper.get());
    }
}
