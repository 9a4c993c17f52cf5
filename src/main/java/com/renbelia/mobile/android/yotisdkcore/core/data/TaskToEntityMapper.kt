/*
 * Converts one backend task into a TaskEntity, mapping its type directly and handing its state to
 * StateTypeToEntityMapper.
 */
package com.renbelia.mobile.android.yotisdkcore.core.data

import com.renbelia.mobile.android.yotidocs.common.Mapper
import com.renbelia.mobile.android.yotidocs.common.error.YotiDocsUnexpectedError
import com.renbelia.mobile.android.yotisdkcore.core.data.model.Task
import com.renbelia.mobile.android.yotisdkcore.core.domain.model.TaskEntity
import javax.inject.Inject

class TaskToEntityMapper @Inject constructor(
    private val stateTypeToEntityMapper: StateTypeToEntityMapper
) : Mapper<Task, TaskEntity> {

    override fun map(from: Task): TaskEntity = TaskEntity(
        when (from.type) {
            Task.TaskType.ID_DOCUMENT_TEXT_DATA_EXTRACTION ->
                TaskEntity.TaskTypeEntity.ID_DOCUMENT_TEXT_DATA_EXTRACTION
            // Unlike state, a missing or unrecognized type gets no default: the whole task fails
            // with an unexpected error instead of yielding a partial entity.
            null -> throw YotiDocsUnexpectedError("Unknown task type")
        },
        stateTypeToEntityMapper.map(from.state)
    )
}
