package com.renbelia.mobile.android.commons.util

import java.io.File

/**
 * File helpers of the SDK's capture folders.
 */
object FileManager {

    /**
     * Deletes the folder and everything in it.
     */
    fun deleteDir(dir: File): Boolean = dir.deleteRecursively()
}
