/*
 * Backend data model of the session configuration. Gson reads it from the network, and it is also
 * written to and read back from the preferences cache. Every property has a default, so Kotlin
 * gives each class a no-argument constructor. Gson uses that constructor, which keeps the defaults
 * for keys missing from the JSON.
 */
package com.renbelia.mobile.android.yotisdkcore.core.data.model

import com.google.gson.annotations.SerializedName

/**
 * The session configuration that the backend gives: the requirements of the session, in the
 * order the user meets them.
 */
data class SessionConfiguration(
    @SerializedName("session_id") val sessionId: String = "",
    @SerializedName("requirements") val requirements: List<ResourceConfiguration> = emptyList()
)

/**
 * One requirement of the session. country, document_types and tasks are for ID_DOCUMENT;
 * liveness_type for LIVENESS. A null country means any country.
 */
data class ResourceConfiguration(
    @SerializedName("id") val id: String = "",
    @SerializedName("type") val type: ResourceType? = null,
    @SerializedName("state") val state: StateType? = null,
    @SerializedName("country") val country: String? = null,
    @SerializedName("document_types") val documentTypes: List<DocumentType> = emptyList(),
    @SerializedName("tasks") val tasks: List<Task> = emptyList(),
    @SerializedName("liveness_type") val livenessType: String? = null
)

enum class ResourceType {
    ID_DOCUMENT,
    LIVENESS
}
