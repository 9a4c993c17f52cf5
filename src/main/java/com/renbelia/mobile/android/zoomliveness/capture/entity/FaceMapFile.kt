/*
 * Wraps a face map file path as an uploadable multipart part of unknown file type. Equality,
 * hashing and text form all depend only on that path, so two wrappers of the same path are
 * interchangeable.
 */
package com.renbelia.mobile.android.zoomliveness.capture.entity

import com.renbelia.mobile.android.remote.model.FileType
import com.renbelia.mobile.android.remote.model.UploadableMultipartFile

class FaceMapFile(private val faceMapPath: String) : UploadableMultipartFile(
    FileType.UNKNOWN,
    faceMapPath
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is FaceMapFile) return false

        if (faceMapPath != other.faceMapPath) return false

        return true
    }

    override fun hashCode(): Int {
        return faceMapPath.hashCode()
    }

    override fun toString(): String {
        return "FaceMap(faceMapPath=$faceMapPath)"
    }


}
