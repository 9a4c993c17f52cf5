/*
 * Dagger factory that builds a DocumentEntityMapper from five providers: a PageInfoMapper, an
 * OcrResultMapper, a DocumentTypeMapper, an MrtdChipMapper and a YuvBufferJpegWriter. The
 * constructor and create() only store these providers and resolve nothing. Each get() resolves all
 * five and constructs a new mapper. Whether mappers share any dependency depends on how each
 * provider is scoped.
 */
package com.renbelia.mobile.android.documentcapture.data;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DocumentEntityMapperFactory implements Factory<DocumentEntityMapper> {
    private final Provider<PageInfoMapper> pageInfoEntityToDataMapper;
    private final Provider<OcrResultMapper> ocrResultEntityToDataMapper;
    private final Provider<DocumentTypeMapper> documentTypeMapper;
    private final Provider<MrtdChipMapper> mrtdEntityToDataMapper;
    private final Provider<YuvBufferJpegWriter> yuvFileToJpgFileConverter;

    public DocumentEntityMapperFactory(Provider<PageInfoMapper> pageInfoEntityToDataMapper, Provider<OcrResultMapper> ocrResultEntityToDataMapper, Provider<DocumentTypeMapper> documentTypeMapper, Provider<MrtdChipMapper> mrtdEntityToDataMapper, Provider<YuvBufferJpegWriter> yuvFileToJpgFileConverter) {
        this.pageInfoEntityToDataMapper = pageInfoEntityToDataMapper;
        this.ocrResultEntityToDataMapper = ocrResultEntityToDataMapper;
        this.documentTypeMapper = documentTypeMapper;
        this.mrtdEntityToDataMapper = mrtdEntityToDataMapper;
        this.yuvFileToJpgFileConverter = yuvFileToJpgFileConverter;
    }

    @Override
    public DocumentEntityMapper get() {
        // Providers are read in constructor order. If one provider's get() throws, the call stops
        // before any later provider is touched, and no mapper is built.
        return newInstance(this.pageInfoEntityToDataMapper.get(), this.ocrResultEntityToDataMapper.get(), this.documentTypeMapper.get(), this.mrtdEntityToDataMapper.get(), this.yuvFileToJpgFileConverter.get());
    }

    public static DocumentEntityMapperFactory create(Provider<PageInfoMapper> pageInfoEntityToDataMapper, Provider<OcrResultMapper> ocrResultEntityToDataMapper, Provider<DocumentTypeMapper> documentTypeMapper, Provider<MrtdChipMapper> mrtdEntityToDataMapper, Provider<YuvBufferJpegWriter> yuvFileToJpgFileConverter) {
        return new DocumentEntityMapperFactory(pageInfoEntityToDataMapper, ocrResultEntityToDataMapper, documentTypeMapper, mrtdEntityToDataMapper, yuvFileToJpgFileConverter);
    }

    /**
     * Arguments go by position to the DocumentEntityMapper constructor. All five parameter types
     * differ, so putting any two in the wrong order fails to compile rather than wiring the mapper
     * wrongly.
     */
    public static DocumentEntityMapper newInstance(PageInfoMapper pageInfoEntityToDataMapper, OcrResultMapper ocrResultEntityToDataMapper, DocumentTypeMapper documentTypeMapper, MrtdChipMapper mrtdEntityToDataMapper, YuvBufferJpegWriter yuvFileToJpgFileConverter) {
        return new DocumentEntityMapper(pageInfoEntityToDataMapper, ocrResultEntityToDataMapper, documentTypeMapper, mrtdEntityToDataMapper, yuvFileToJpgFileConverter);
    }
}
