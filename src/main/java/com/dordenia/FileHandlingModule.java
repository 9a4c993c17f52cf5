/*
 * Exposes file operations to React Native JavaScript as promise-based methods: saving a file from
 * a URL, deleting a file or folder, listing a directory and opening a file. Each method builds a
 * new FileSystemManager from the application context, hands the work to it, and resolves the
 * promise with whatever it returns. None of the methods calls reject. A directory listing is
 * turned into an array of maps, one per item, in the order the manager returns them.
 */
package com.dordenia;

import android.app.Activity;

import com.dordenia.models.FileSystemItem;
import com.dordenia.utils.fileHandling.FileSystemManager;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.WritableArray;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.bridge.WritableNativeArray;

import java.util.ArrayList;

public class FileHandlingModule extends ReactContextBaseJavaModule {

    private static ReactApplicationContext reactContext;

    public FileHandlingModule(ReactApplicationContext context) {
        super(context);
    }

    @ReactMethod
    public void saveFile(String filename, String appendFolder, String fromURL, Promise promise) {
        FileSystemManager fileHandler = new FileSystemManager(getReactApplicationContext());
        // The manager takes the URL first, so the JavaScript argument order (filename, folder,
        // URL) is rearranged here. Keep both orders in step if either signature changes.
        boolean result = fileHandler.saveFileFromURL(fromURL, filename, appendFolder);
        promise.resolve(result);
    }

    @ReactMethod
    public void deleteFile(String fileURL, Promise promise) {
        FileSystemManager fileHandler = new FileSystemManager(getReactApplicationContext());
        boolean result = fileHandler.deleteFile(fileURL);
        promise.resolve(result);
    }

    @ReactMethod
    public void deleteFolder(String folderURL, Promise promise) {
        FileSystemManager fileHandler = new FileSystemManager(getReactApplicationContext());
        boolean result = fileHandler.deleteSingleDirectory(folderURL);
        promise.resolve(result);
    }

    @ReactMethod
    public void openDirectory(String directoryUrl, Promise promise) {
        FileSystemManager fileHandler = new FileSystemManager(getReactApplicationContext());
        ArrayList<FileSystemItem> result = fileHandler.listDirectories(directoryUrl);

        // An empty listing resolves an empty array, because the loop below then adds nothing.
        WritableArray resultArray = new WritableNativeArray();
        for (FileSystemItem item : result) {
            // Use the method from the FileSystemItem class
            WritableMap writableMap = item.toWritableMap();

            // Push the WritableMap into the WritableArray
            resultArray.pushMap(writableMap);
        }

        // Resolve the Promise with the resulting WritableArray
        promise.resolve(resultArray);
    }

    @ReactMethod
    public void openFile(String filePath, Promise promise) {
        // Opening a file needs the current Activity. It is null when no activity is attached, and
        // openFile then resolves false.
        Activity activity = getCurrentActivity();
        FileSystemManager fileHandler = new FileSystemManager(getReactApplicationContext());
        boolean result = fileHandler.openFile(filePath, activity);
        promise.resolve(result);
    }

    @Override
    public String getName() {
       // JavaScript finds this module under this name, not under the class name, so renaming it
       // breaks every caller.
       return "FileHandlingIntegration";
    }

}
