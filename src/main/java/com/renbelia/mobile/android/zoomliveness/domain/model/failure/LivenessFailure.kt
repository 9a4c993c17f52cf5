/*
 * Failure types for a face scan; the subclasses differ only in type and fixed message, so callers
 * branch on the type rather than the text.
 */
package com.renbelia.mobile.android.zoomliveness.domain.model.failure

/**
 * Why a face scan gave no capture.
 */
open class LivenessFailure(message: String = "The face scan did not complete") : Throwable(message)

class LivenessCancelledFailure : LivenessFailure("The user cancelled the face scan")

class LivenessTimeoutFailure : LivenessFailure("The face scan timed out")

class LivenessLicenseFailure : LivenessFailure("The face scan SDK refused the licence")
