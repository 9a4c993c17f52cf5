/*
 * Ties one captured frame of a document page to its image file, which goes to the multipart upload
 * base as an image.
 */
package com.renbelia.mobile.android.documentcapture.data.remote.document

import com.renbelia.mobile.android.remote.model.FileType
import com.renbelia.mobile.android.remote.model.UploadableMultipartFile

data class DocumentFrame(
    val pageNumber: Int,
    val frameNumber: Int,
    val framePath: String
): UploadableMultipartFile(
    FileType.IMAGE,
    framePath
)
