/*
 * Supplies DocumentCaptureToEntityMapper to dependency injection. The factory holds two final
 * providers, and get() resolves both and passes them through newInstance, which is the one place
 * that calls the mapper's constructor. create() wires the factory without touching either
 * provider. newInstance() lets a caller that already holds both dependencies skip the providers.
 */
package com.renbelia.mobile.android.documentcapture.view.scan;

import com.renbelia.mobile.android.common.ui.components.utils.CountryCodeHelper;
import com.renbelia.mobile.android.documentcapture.view.selection.DocumentTypeViewDataToEntityMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a new DocumentCaptureToEntityMapper on every get(), taking both dependencies from their providers at that
 * moment.
 */
public final class DocumentCaptureToEntityMapperFactory implements Factory<DocumentCaptureToEntityMapper> {

    /**
     * Source of the selection mapper, which becomes the mapper's first constructor argument.
     */
    private final Provider<DocumentTypeViewDataToEntityMapper> documentTypeMapperProvider;
    /**
     * Source of the country code helper, which becomes the second constructor argument.
     */
    private final Provider<CountryCodeHelper> countryCodeHelperProvider;

    /**
     * No null checks are made here, so a null provider is stored as it is and fails with a
     * NullPointerException only when get() calls it.
     */
    public DocumentCaptureToEntityMapperFactory(
            Provider<DocumentTypeViewDataToEntityMapper> documentTypeMapperProvider,
            Provider<CountryCodeHelper> countryCodeHelperProvider) {
        this.documentTypeMapperProvider = documentTypeMapperProvider;
        this.countryCodeHelperProvider = countryCodeHelperProvider;
    }

    @Override
    public DocumentCaptureToEntityMapper get() {
        // The providers are resolved on each call, not at construction, so any reuse of the mapper
        // or helper depends on how those bindings are scoped.
        return newInstance(documentTypeMapperProvider.get(), countryCodeHelperProvider.get());
    }

    /**
     * Only stores the providers and calls neither, so building this factory is cheap and cannot
     * fail on a dependency.
     */
    public static DocumentCaptureToEntityMapperFactory create(
            Provider<DocumentTypeViewDataToEntityMapper> documentTypeMapperProvider,
            Provider<CountryCodeHelper> countryCodeHelperProvider) {
        return new DocumentCaptureToEntityMapperFactory(documentTypeMapperProvider, countryCodeHelperProvider);
    }

    /**
     * Builds the mapper from ready-made dependencies, bypassing the providers.
     */
    public static DocumentCaptureToEntityMapper newInstance(
            DocumentTypeViewDataToEntityMapper selectionMapper,
            CountryCodeHelper countryCodeHelper) {
        // The two parameters have different types, so passing them in the wrong order in get()
        // would not compile.
        return new DocumentCaptureToEntityMapper(selectionMapper, countryCodeHelper);
    }
}
