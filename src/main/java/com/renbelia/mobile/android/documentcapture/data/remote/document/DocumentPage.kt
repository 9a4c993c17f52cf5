/*
 * Passes the image type, path and page number to UploadableMultipartFile, pairing that page image
 * with its frames and optional PageInfo.
 */
package com.renbelia.mobile.android.documentcapture.data.remote.document

import com.renbelia.mobile.android.remote.model.FileType
import com.renbelia.mobile.android.remote.model.UploadableMultipartFile

data class DocumentPage(
    val pageNumber: Int,
    val imagePath: String,
    val frames: List<DocumentFrame>,
    val imageInfo: PageInfo?
) : UploadableMultipartFile(
    FileType.IMAGE,
    imagePath,
    pageNumber
)
