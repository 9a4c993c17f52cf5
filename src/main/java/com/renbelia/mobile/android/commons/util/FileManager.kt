package com.renbelia.mobile.android.commons.util

import java.io.File
import java.io.FileInputStream
import java.io.ObjectInputStream

/**
 * File helpers of the SDK's capture folders.
 */
object FileManager {

    /**
     * Deletes the folder and everything in it.
     */
    fun deleteDir(dir: File): Boolean = dir.deleteRecursively()

    /**
     * The object serialized in the file at path.
     */
    fun readSerializedFromFile(path: String): Any? =
        ObjectInputStream(FileInputStream(path)).use { it.readObject() }
}
