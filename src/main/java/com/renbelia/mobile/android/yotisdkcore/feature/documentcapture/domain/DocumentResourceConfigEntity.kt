/*
 * Domain entity of one document requirement. It extends the shared requirement base with the
 * issuing country, the allowed document types and the tasks.
 */
package com.renbelia.mobile.android.yotisdkcore.feature.documentcapture.domain

import com.renbelia.mobile.android.yotisdkcore.core.domain.model.ResourceConfigurationEntity
import com.renbelia.mobile.android.yotisdkcore.core.domain.model.StateTypeEntity
import com.renbelia.mobile.android.yotisdkcore.core.domain.model.TaskEntity

/**
 * A document requirement: one of documentTypes, issued by country (any country when null).
 */
data class DocumentResourceConfigEntity(
    override val requirementId: String,
    override val state: StateTypeEntity,
    val country: String?,
    val documentTypes: List<DocumentTypeEntity>,
    val tasks: List<TaskEntity>
) : ResourceConfigurationEntity(requirementId, state) {

    /**
     * Constant names must match the backend DocumentType names and the DocumentTypeViewData names,
     * because both mappers convert with valueOf by name. Renaming a constant here makes those
     * conversions throw.
     */
    enum class DocumentTypeEntity {
        PASSPORT,
        DRIVING_LICENCE,
        NATIONAL_ID,
        STATE_ID,
        MYKAD,
        AADHAAR,
        PAN,
        SSS_ID_CARD,
        POSTAL_ID,
        RESIDENCE_PERMIT,
        PROFESSIONAL_ID,
        VOTER_ID,
        UNKNOWN
    }
}
