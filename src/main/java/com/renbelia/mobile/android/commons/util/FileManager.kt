package com.renbelia.mobile.android.commons.util

import java.io.File
import java.io.FileInputStream
import java.io.ObjectInputStream

/**
 * Files that the SDK writes while it captures.
 */
object FileManager {

    /**
     * The object serialized in the file at path.
     */
    @JvmStatic
    fun readSerializedFromFile(path: String): Any? =
        ObjectInputStream(FileInputStream(path)).use { it.readObject() }

    /**
     * Deletes dir with everything in it.
     */
    @JvmStatic
    fun deleteDir(dir: File): Boolean = dir.deleteRecursively()
}
