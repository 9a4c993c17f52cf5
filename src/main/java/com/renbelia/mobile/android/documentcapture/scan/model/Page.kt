package com.renbelia.mobile.android.documentcapture.scan.model

/**
 * One captured side: its image file, the frames sampled while scanning it and what is known of
 * the capture.
 */
data class Page(
    val imagePath: String,
    val framePaths: List<String>,
    val imageInfo: PageInfoEntity?
)
