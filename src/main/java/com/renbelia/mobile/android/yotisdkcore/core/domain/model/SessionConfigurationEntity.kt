/*
 * Domain model of a session's configuration: its id and its list of requirements. Each requirement
 * carries an id and a state of REQUIRED or COMPLETED.
 */
package com.renbelia.mobile.android.yotisdkcore.core.domain.model

/**
 * The requirements of the session, in the backend's order.
 */
data class SessionConfigurationEntity(
    val sessionId: String,
    val resources: List<ResourceConfigurationEntity>
)

/**
 * Base type for each kind of requirement. Subclasses override both properties as their own
 * data-class fields and also pass them to this constructor.
 */
abstract class ResourceConfigurationEntity(
    open val requirementId: String,
    open val state: StateTypeEntity
)

enum class StateTypeEntity {
    REQUIRED,
    COMPLETED
}

data class TaskEntity(val type: TaskTypeEntity, val state: StateTypeEntity) {
    enum class TaskTypeEntity {
        ID_DOCUMENT_TEXT_DATA_EXTRACTION
    }
}
