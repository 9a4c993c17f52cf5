/*
 * Dagger factory that builds an OcrResultMapper from providers of its AddressMapper and
 * DocumentTypeMapper. create() and the constructor only keep the providers. get() resolves both on
 * each call and returns a new mapper.
 */
package com.renbelia.mobile.android.documentcapture.data;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OcrResultMapperFactory implements Factory<OcrResultMapper> {
    private final Provider<AddressMapper> addressEntityToDataMapper;
    private final Provider<DocumentTypeMapper> documentTypeEntityToDataMapper;

    public OcrResultMapperFactory(Provider<AddressMapper> addressEntityToDataMapper, Provider<DocumentTypeMapper> documentTypeEntityToDataMapper) {
        this.addressEntityToDataMapper = addressEntityToDataMapper;
        this.documentTypeEntityToDataMapper = documentTypeEntityToDataMapper;
    }

    @Override
    public OcrResultMapper get() {
        // The address provider is read before the document type provider, which matches the
        // OcrResultMapper constructor order.
        return newInstance(this.addressEntityToDataMapper.get(), this.documentTypeEntityToDataMapper.get());
    }

    public static OcrResultMapperFactory create(Provider<AddressMapper> addressEntityToDataMapper, Provider<DocumentTypeMapper> documentTypeEntityToDataMapper) {
        return new OcrResultMapperFactory(addressEntityToDataMapper, documentTypeEntityToDataMapper);
    }

    /**
     * The two arguments differ in type, so swapping them fails to compile.
     */
    public static OcrResultMapper newInstance(AddressMapper addressEntityToDataMapper, DocumentTypeMapper documentTypeEntityToDataMapper) {
        return new OcrResultMapper(addressEntityToDataMapper, documentTypeEntityToDataMapper);
    }
}
