/*
 * Declares the single lookup for scan configuration: given a country code and a document type, an
 * implementation returns a Single that emits one DocumentScanConfiguration or an error.
 */
package com.renbelia.mobile.android.documentcapture.datasource;

import com.renbelia.mobile.android.documentcapture.scan.model.DocumentScanConfiguration;
import com.renbelia.mobile.android.yotisdkcore.feature.documentcapture.domain.DocumentResourceConfigEntity;

import io.reactivex.Single;

/**
 * Source of the scan configuration for a document type within a session.
 **/
public interface DocumentConfigSource {
    Single<DocumentScanConfiguration> fetchDocumentConfig(String countryIso3Code,
                                                          DocumentResourceConfigEntity.DocumentTypeEntity documentType);
}
