package com.renbelia.mobile.android.documentscan.result.image

/**
 * Saves the frames of a result, with the images converted by imageConverter; shared by every mapper.
 */
class FrameSaver(private val imageConverter: ImageConverter)
