package com.renbelia.mobile.android.zoomliveness.view.capture.model

/**
 * The liveness resource as the capture screen uses it: its id and the licence in details.
 */
data class LivenessResourceViewData(val id: String?, val details: String?)
