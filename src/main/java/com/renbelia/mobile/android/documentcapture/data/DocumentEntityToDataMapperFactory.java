package com.renbelia.mobile.android.documentcapture.data;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DocumentEntityToDataMapperFactory implements Factory<DocumentEntityToDataMapper> {
    private final Provider<DocumentRequestMapper> addressEntityToDataMapper;
    private final Provider<DocumentTypeMapper> documentTypeEntityToDataMapper;

    public DocumentEntityToDataMapperFactory(Provider<DocumentRequestMapper> addressEntityToDataMapper, Provider<DocumentTypeMapper> documentTypeEntityToDataMapper) {
        this.addressEntityToDataMapper = addressEntityToDataMapper;
        this.documentTypeEntityToDataMapper = documentTypeEntityToDataMapper;
    }

    @Override
    public DocumentEntityToDataMapper get() {
        return newInstance(this.addressEntityToDataMapper.get(), this.documentTypeEntityToDataMapper.get());
    }

    public static DocumentEntityToDataMapperFactory create(Provider<DocumentRequestMapper> addressEntityToDataMapper, Provider<DocumentTypeMapper> documentTypeEntityToDataMapper) {
        return new DocumentEntityToDataMapperFactory(addressEntityToDataMapper, documentTypeEntityToDataMapper);
    }

    public static DocumentEntityToDataMapper newInstance(DocumentRequestMapper addressEntityToDataMapper, DocumentTypeMapper documentTypeEntityToDataMapper) {
        return new DocumentEntityToDataMapper(addressEntityToDataMapper, documentTypeEntityToDataMapper);
    }
}
