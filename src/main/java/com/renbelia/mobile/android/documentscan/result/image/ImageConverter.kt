package com.renbelia.mobile.android.documentscan.result.image

/**
 * Converts the images that the recognizers give, for the frame saver.
 */
class ImageConverter
