/*
 * Dagger factory that builds a ScanConfigurationDataToEntityMapper around a
 * DocumentTypeDataToEntityMapper. The constructor and create() only store the provider. Each get()
 * resolves it and constructs a new mapper, so any sharing depends on the provider's scope.
 */
package com.renbelia.mobile.android.documentcapture.data;

import com.renbelia.mobile.android.yotisdkcore.feature.documentcapture.data.DocumentTypeDataToEntityMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ScanConfigurationDataToEntityMapperFactory implements Factory<ScanConfigurationDataToEntityMapper> {
    private final Provider<DocumentTypeDataToEntityMapper> documentTypeDataToEntityMapper;

    public ScanConfigurationDataToEntityMapperFactory(Provider<DocumentTypeDataToEntityMapper> documentTypeDataToEntityMapper) {
        this.documentTypeDataToEntityMapper = documentTypeDataToEntityMapper;
    }

    @Override
    public ScanConfigurationDataToEntityMapper get() {
        // If the provider fails, the exception propagates out of get() and no mapper is built.
        return newInstance(this.documentTypeDataToEntityMapper.get());
    }

    public static ScanConfigurationDataToEntityMapperFactory create(Provider<DocumentTypeDataToEntityMapper> documentTypeDataToEntityMapper) {
        return new ScanConfigurationDataToEntityMapperFactory(documentTypeDataToEntityMapper);
    }

    /**
     * Skips the provider, for callers that already hold the document type mapper.
     */
    public static ScanConfigurationDataToEntityMapper newInstance(DocumentTypeDataToEntityMapper documentTypeDataToEntityMapper) {
        return new ScanConfigurationDataToEntityMapper(documentTypeDataToEntityMapper);
    }
}
