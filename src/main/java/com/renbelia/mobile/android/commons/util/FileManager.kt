/*
 * Deletes capture folders and writes or reads single objects with Java serialization;
 * saveSerializedToFile returns the path that readSerializedFromFile later takes.
 */
package com.renbelia.mobile.android.commons.util

import android.content.Context
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.ObjectInputStream
import java.io.ObjectOutputStream
import java.io.Serializable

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

    /**
     * Serializes the object into the file name of the app's private folder dirName, and gives its path.
     */
    fun saveSerializedToFile(context: Context, value: Serializable, dirName: String, name: String): String {
        // getDir creates the private folder if needed, and an existing file of that name is
        // overwritten.
        val file = File(context.getDir(dirName, Context.MODE_PRIVATE), name)
        // use closes the stream even when writing throws, and the exception still reaches the
        // caller.
        ObjectOutputStream(FileOutputStream(file)).use { it.writeObject(value) }
        return file.path
    }
}
