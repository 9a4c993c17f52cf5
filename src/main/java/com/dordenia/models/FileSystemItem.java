/*
 * Holds one file or directory entry as a path plus a directory flag, and turns it into a React
 * Native bridge map with the keys filePath and isDirectory.
 */
package com.dordenia.models;

import com.facebook.react.bridge.WritableMap;
import com.facebook.react.bridge.WritableNativeMap;

public class FileSystemItem {
    private String filePath;
    public boolean isDirectory;

    public String getFilePath() {
        return filePath;
    }

    public boolean getIsDirectory() {
        return isDirectory;
    }

    public FileSystemItem(String filePath, boolean isDirectory) {
        this.filePath = filePath;
        this.isDirectory = isDirectory;
    }

    /**
     * Builds a new native map on each call, so each result can be handed to the bridge separately.
     */
    public WritableMap toWritableMap() {
        WritableMap fileItem = new WritableNativeMap();
        fileItem.putString("filePath", this.getFilePath());
        fileItem.putBoolean("isDirectory", this.getIsDirectory());

        return fileItem;
    }
}
