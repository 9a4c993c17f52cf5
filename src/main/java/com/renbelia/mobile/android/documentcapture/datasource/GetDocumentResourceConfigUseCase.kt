/*
 * Exposes the document resource configuration as a single-value Rx use case by handing back the
 * injected repository's stream.
 */
package com.renbelia.mobile.android.documentcapture.datasource

import com.renbelia.mobile.android.yotidocs.common.SingleUseCase
import com.renbelia.mobile.android.yotisdkcore.core.data.ResourceConfigurationRepository
import com.renbelia.mobile.android.yotisdkcore.feature.documentcapture.domain.DocumentResourceConfigEntity

import io.reactivex.Single

import javax.inject.Inject

class GetDocumentResourceConfigUseCase @Inject constructor(
    private val documentResourceRepository: ResourceConfigurationRepository<DocumentResourceConfigEntity>
) : SingleUseCase<DocumentResourceConfigEntity, Void?>() {

    /**
     * The Void? input is not read; the repository's Single is returned unchanged, so its errors
     * and timing pass straight through.
     */
    override fun buildUseCase(`object`: Void?): Single<DocumentResourceConfigEntity> {
        return documentResourceRepository.resourceConfiguration
    }
}
