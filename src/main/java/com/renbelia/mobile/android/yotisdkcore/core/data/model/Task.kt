/*
 * Backend model of a task, and of the two-valued state shared by tasks and requirements, both
 * filled in by Gson.
 */
package com.renbelia.mobile.android.yotisdkcore.core.data.model

import com.google.gson.annotations.SerializedName

/**
 * Work that the backend does on a resource, e.g. reading the text of a document.
 */
data class Task(
    @SerializedName("type") val type: TaskType? = null,
    @SerializedName("state") val state: StateType? = null
) {
    enum class TaskType {
        ID_DOCUMENT_TEXT_DATA_EXTRACTION
    }
}

enum class StateType {
    REQUIRED,
    COMPLETED
}
