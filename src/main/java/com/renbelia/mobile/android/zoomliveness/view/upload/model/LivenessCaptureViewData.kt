package com.renbelia.mobile.android.zoomliveness.view.upload.model

import java.io.Serializable

/**
 * A saved face scan for the upload screen: the resource id, the face map file and the audit trail
 * (frame) files.
 */
data class LivenessCaptureViewData(
    val resourceId: String,
    val faceMap: String,
    val auditTrail: List<String>
) : Serializable
