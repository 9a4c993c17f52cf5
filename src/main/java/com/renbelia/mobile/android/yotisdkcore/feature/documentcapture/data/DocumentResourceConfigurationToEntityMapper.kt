/*
 * Converts a backend resource configuration into a document requirement entity. It maps the state,
 * each document type and each task with their respective mappers, keeping list order.
 */
package com.renbelia.mobile.android.yotisdkcore.feature.documentcapture.data

import com.renbelia.mobile.android.yotidocs.common.Mapper
import com.renbelia.mobile.android.yotisdkcore.core.data.StateTypeToEntityMapper
import com.renbelia.mobile.android.yotisdkcore.core.data.TaskToEntityMapper
import com.renbelia.mobile.android.yotisdkcore.core.data.model.ResourceConfiguration
import com.renbelia.mobile.android.yotisdkcore.feature.documentcapture.domain.DocumentResourceConfigEntity
import javax.inject.Inject

class DocumentResourceConfigurationToEntityMapper @Inject constructor(
    private val documentTypeDataToEntityMapper: DocumentTypeDataToEntityMapper,
    private val taskToEntityMapper: TaskToEntityMapper
) : Mapper<ResourceConfiguration, DocumentResourceConfigEntity> {

    /**
     * A new StateTypeToEntityMapper is made on every call rather than injected. country passes
     * through unchanged, so null still means any country. An unknown document type name throws
     * inside DocumentTypeDataToEntityMapper and fails the whole mapping.
     */
    override fun map(from: ResourceConfiguration): DocumentResourceConfigEntity =
        DocumentResourceConfigEntity(
            from.id,
            StateTypeToEntityMapper().map(from.state),
            from.country,
            from.documentTypes.map { documentTypeDataToEntityMapper.map(it) },
            from.tasks.map { taskToEntityMapper.map(it) }
        )
}
