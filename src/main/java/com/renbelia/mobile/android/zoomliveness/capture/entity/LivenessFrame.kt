/*
 * Represents one captured image frame as an uploadable multipart image part, passing its page
 * number to the parent as well as the path; two frames are equal only when page number and image
 * path both match.
 */
package com.renbelia.mobile.android.zoomliveness.capture.entity

import com.renbelia.mobile.android.remote.model.FileType
import com.renbelia.mobile.android.remote.model.UploadableMultipartFile

class LivenessFrame(
    val pageNumber: Int,
    private val imagePath: String
) : UploadableMultipartFile(FileType.IMAGE, imagePath, pageNumber) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LivenessFrame) return false

        if (pageNumber != other.pageNumber) return false
        if (imagePath != other.imagePath) return false

        return true
    }

    override fun hashCode(): Int {
        // Hashes exactly the two fields that equals compares, so equal frames always share a hash
        // code.
        var result = pageNumber.hashCode()
        result = 31 * result + imagePath.hashCode()
        return result
    }

    override fun toString(): String {
        return "Frame(pageNumber=$pageNumber, imagePath=$imagePath)"
    }


}
