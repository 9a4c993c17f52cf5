/*
 * Turns a session configuration from the data layer into its entity. The session id is passed
 * through unchanged, and each requirement goes to the feature mapper that matches its type.
 */
package com.renbelia.mobile.android.yotisdkcore.core.data

import com.renbelia.mobile.android.yotidocs.common.Mapper
import com.renbelia.mobile.android.yotidocs.common.error.YotiDocsUnexpectedError
import com.renbelia.mobile.android.yotisdkcore.core.data.model.ResourceType
import com.renbelia.mobile.android.yotisdkcore.core.data.model.SessionConfiguration
import com.renbelia.mobile.android.yotisdkcore.core.domain.model.SessionConfigurationEntity
import com.renbelia.mobile.android.yotisdkcore.feature.documentcapture.data.DocumentResourceConfigurationToEntityMapper
import com.renbelia.mobile.android.yotisdkcore.feature.zoomLiveness.data.LivenessResourceConfigurationToEntityMapper
import javax.inject.Inject

/**
 * A requirement of a type the SDK does not know throws YotiDocsUnexpectedError.
 */
class SessionConfigurationDataToEntityMapper @Inject constructor(
    private val documentResourceMapper: DocumentResourceConfigurationToEntityMapper,
    private val livenessResourceMapper: LivenessResourceConfigurationToEntityMapper
) : Mapper<SessionConfiguration, SessionConfigurationEntity> {

    /**
     * Requirements keep their order because the list maps one to one, so requirement i becomes
     * entity i.
     */
    override fun map(from: SessionConfiguration): SessionConfigurationEntity =
        SessionConfigurationEntity(
            from.sessionId,
            from.requirements.map {
                // The when has no else branch, so a new ResourceType constant makes it fail to
                // compile until a branch is added for it.
                when (it.type) {
                    ResourceType.ID_DOCUMENT -> documentResourceMapper.map(it)
                    ResourceType.LIVENESS -> livenessResourceMapper.map(it)
                    // A null type throws at once, so one unknown requirement fails the whole
                    // configuration and no partial list comes back; the message names that
                    // requirement's id.
                    null -> throw YotiDocsUnexpectedError("Unknown requirement type of ${it.id}")
                }
            }
        )
}
