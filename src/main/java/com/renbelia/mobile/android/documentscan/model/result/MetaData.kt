package com.renbelia.mobile.android.documentscan.model.result

import android.graphics.RectF
import java.io.Serializable

/**
 * The files that the scan of a side wrote: the last frame, the sampled frames, the document and
 * face images, and the area of the frame that the document filled (not serialized).
 */
data class MetaData(
    val imagePath: String?,
    val sampledImages: List<String>?,
    @Transient val captureArea: RectF?,
    val documentImagePath: String?,
    val subjectImagePath: String?
) : Serializable
