package com.renbelia.mobile.android.zoomliveness.domain.model

/**
 * The liveness resource of the session: its id, and in details the licence that the face scan
 * SDK starts with.
 */
data class LivenessResource(val id: String?, val details: String?)
