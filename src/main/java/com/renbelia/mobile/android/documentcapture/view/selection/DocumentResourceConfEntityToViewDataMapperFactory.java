/*
 * Dagger factory for the requirement-to-selection mapper. The constructor or create stores two
 * providers, and get resolves them and passes the results to newInstance, which calls the mapper's
 * constructor directly.
 */
package com.renbelia.mobile.android.documentcapture.view.selection;

import com.renbelia.mobile.android.documentcapture.view.countries.CountryListMapper;
import com.renbelia.mobile.android.yotisdkcore.feature.documentcapture.view.DocumentTypeEntityToViewDataMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory that builds a new DocumentResourceConfEntityToViewDataMapper from a
 * DocumentTypeEntityToViewDataMapper and a CountryListMapper.
 */
public final class DocumentResourceConfEntityToViewDataMapperFactory implements Factory<DocumentResourceConfEntityToViewDataMapper> {

    /**
     * Providers are kept instead of instances, so resolution waits until get. Neither is checked
     * for null, so a null provider fails only at that point.
     */
    private final Provider<DocumentTypeEntityToViewDataMapper> documentTypeMapper;

    /**
     * Resolved together with documentTypeMapper in get, in the mapper constructor's argument
     * order.
     */
    private final Provider<CountryListMapper> countryListMapper;

    public DocumentResourceConfEntityToViewDataMapperFactory(
            Provider<DocumentTypeEntityToViewDataMapper> documentTypeMapper,
            Provider<CountryListMapper> countryListMapper) {
        this.documentTypeMapper = documentTypeMapper;
        this.countryListMapper = countryListMapper;
    }

    /**
     * Equivalent to the constructor; it adds no caching of the factory itself.
     */
    public static DocumentResourceConfEntityToViewDataMapperFactory create(
            Provider<DocumentTypeEntityToViewDataMapper> documentTypeMapper,
            Provider<CountryListMapper> countryListMapper) {
        return new DocumentResourceConfEntityToViewDataMapperFactory(documentTypeMapper, countryListMapper);
    }

    /**
     * Argument order must match the mapper's constructor: document type mapper first, then the
     * country list mapper.
     */
    public static DocumentResourceConfEntityToViewDataMapper newInstance(
            DocumentTypeEntityToViewDataMapper documentTypeMapper,
            CountryListMapper countryListMapper) {
        // Needs no providers, so it works wherever both mappers already exist.
        return new DocumentResourceConfEntityToViewDataMapper(documentTypeMapper, countryListMapper);
    }

    @Override
    public DocumentResourceConfEntityToViewDataMapper get() {
        // Each call resolves both providers again, so nothing is cached here; any sharing comes
        // from the providers' own scopes.
        return newInstance(documentTypeMapper.get(), countryListMapper.get());
    }
}
