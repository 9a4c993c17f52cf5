/*
 * Implements DocumentConfigSource by requesting a scan configuration for a country and document
 * type from the remote service. The request combines the injected requirement id with the mapped
 * document type. The response is changed in place with a decoded key, a fixed blinkId and a
 * readiness flag from the cached resource configuration, then converted by
 * ScanConfigurationDataToEntityMapper. Failures anywhere in the chain are turned into error
 * entities by onErrorMapToErrorEntity.
 */
package com.renbelia.mobile.android.documentcapture.data

import android.util.Base64
import com.renbelia.mobile.android.documentcapture.data.remote.ScanResultSingleService
import com.renbelia.mobile.android.documentcapture.data.remote.document.ScanConfigurationRequestParams
import com.renbelia.mobile.android.documentcapture.datasource.DocumentConfigSource
import com.renbelia.mobile.android.documentcapture.scan.model.DocumentScanConfiguration
import com.renbelia.mobile.android.remote.exception.RemoteExceptionToEntityMapper
import com.renbelia.mobile.android.yotidocs.common.extension.onErrorMapToErrorEntity
import com.renbelia.mobile.android.yotisdkcore.core.data.model.StateType
import com.renbelia.mobile.android.yotisdkcore.core.data.model.Task
import com.renbelia.mobile.android.yotisdkcore.core.data.repository.IResourceConfigurationCacheDataStore
import com.renbelia.mobile.android.yotisdkcore.core.di.RequirementId
import com.renbelia.mobile.android.yotisdkcore.feature.documentcapture.domain.DocumentResourceConfigEntity
import io.reactivex.Single
import javax.inject.Inject

class ScanConfigurationRepository @Inject constructor(
    private val configurationService: ScanResultSingleService,
    private val resourceConfigDataSource: IResourceConfigurationCacheDataStore,
    @RequirementId private val requirementId: String,
    private val scanConfigurationDataToEntityMapper: ScanConfigurationDataToEntityMapper,
    private val documentTypeEntityToDataMapper: DocumentTypeMapper,
    private val exceptionToEntityMapper: RemoteExceptionToEntityMapper
) : DocumentConfigSource {

    override fun fetchDocumentConfig(
        countryIso3Code: String,
        documentType: DocumentResourceConfigEntity.DocumentTypeEntity
    ): Single<DocumentScanConfiguration> = ScanConfigurationRequestParams(
        requirementId,
        countryIso3Code,
        documentTypeEntityToDataMapper.map(documentType)
    ).run {
        configurationService.execute(this)
            .map { scanConfig ->
                scanConfig.apply {
                    // The output of decryptKey is reversed before it is assigned, so the stored
                    // key is the XOR result read backwards.
                    blinkIdKey = decryptKey().reversed()
                    blinkId = BLINK_KEY
                    // This is true only when at least one cached task is both text data extraction
                    // and REQUIRED, and false when there are no tasks. The cache is read when the
                    // response arrives, not when fetchDocumentConfig is called.
                    isReady = resourceConfigDataSource.getResourceConfiguration().tasks.any {
                        it.type == Task.TaskType.ID_DOCUMENT_TEXT_DATA_EXTRACTION &&
                            it.state == StateType.REQUIRED
                    }
                }
            }
            .map(scanConfigurationDataToEntityMapper::map)
            .onErrorMapToErrorEntity(exceptionToEntityMapper)
    }

    // XORs the decoded key with the key material characters, repeating them as needed
    private fun decryptKey(): String {
        // This runs inside the map step, so a decode failure such as an IllegalArgumentException
        // becomes an error on the Single rather than a crash.
        val encryptedData = Base64.decode(
            "clMnZSEECUYEGwceJGMyY3gCGmYCBRlGFVIBWjlqCXIeZgJeeGEQQiBGCFl/cTRgCl0zYB1yMV4JdTdfFwIBfRtbNAQkajh3AQQTRXhABwIEehl5enEtYxoELgk6SRRTOnEaXjkGMFMedQ5BHgEjACFHMHo6VAp9AGAYenYIcGU6SnZcOEYRCQ4fCQQrXQl0LkclaTxZBWUVByhyHGgGUxpTc3QjdHV+LGMLeDVUFnIcSnZ/GFQBSSl4Ol14BwZoYF0zAy5AGlICXQlEK3gUcgNHBAA1RHFQJH4YUH8JF1QHcQFwDkcSQg==",
            Base64.DEFAULT
        )
        // The XOR below works on the characters of this UTF-8 string, not on the raw decoded
        // bytes.
        val decoded = String(encryptedData, Charsets.UTF_8)
        // The key sequence is keyPrefix followed by keyChars in reverse; for example, prefix 'a'
        // with keyChars ['b','c'] gives ['a','c','b']. Because of the prefix it is never empty, so
        // the modulo below cannot divide by zero.
        val chars = charArrayOf(KeyMaterial.keyPrefix, *KeyMaterial.keyChars.reversedArray())

        val builder = StringBuilder()
        for (i in decoded.indices) {
            // The key repeats by index modulo its length; with a 3-character key, position 4 uses
            // key character 1. The output is as long as the decoded string.
            val value = decoded[i].code xor chars[i % chars.size].code
            builder.append(value.toChar())
        }

        return builder.toString()
    }

    private companion object {

        /**
         * Assigned to blinkId on every response, replacing any value the service returned.
         */
        private const val BLINK_KEY = "yotisdk"
    }
}
