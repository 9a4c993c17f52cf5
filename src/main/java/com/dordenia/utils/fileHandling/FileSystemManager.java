/*
 * Manages files under the app's private files directory for a React Native bridge: creating,
 * listing and deleting directories, downloading a URL into a file, deleting a file by full path,
 * and opening a file in another app. The constructor fixes the base directory once from the
 * context. createDirectory, saveFileFromURL, deleteSingleDirectory and listDirectories resolve
 * names against that base and pass them through isWithinFilesDir before touching disk. Downloads
 * stream through copyStreamToFile, and openFile exposes the file through a FileProvider content
 * URI.
 */
package com.dordenia.utils.fileHandling;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.webkit.MimeTypeMap;

import androidx.core.content.FileProvider;

import com.dordenia.models.FileSystemItem;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

public class FileSystemManager {
    private Context context;
    /**
     * Absolute path of the context's files directory, captured once; directory names given to the
     * methods below are resolved against it.
     */
    private String dirPath;

    public FileSystemManager(Context reactContext) {
        this.context = reactContext;
        this.dirPath = reactContext.getFilesDir().getAbsolutePath();
    }

    /**
     * Returns true only when the directory did not exist and mkdirs created it along with any
     * missing parents; an existing directory, a null name or a name resolving outside the base
     * (e.g. "../x") all yield false.
     */
    public boolean createDirectory(String dirName) {
        if (dirName == null) {
            return false;
        }

        File newDir = new File(dirPath, dirName);

        if (!isWithinFilesDir(newDir)) {
            return false;
        }

        if (!newDir.exists()) {
            boolean isDirectoryCreated = newDir.mkdirs();

            if (isDirectoryCreated) {

                return true;
            } else {

                return false;
            }
        } else {

            return false;
        }
    }

    /**
     * Downloads fileLocation into directory/fileName beneath the base. directory is joined as a
     * string, so a null directory becomes the literal segment "null". Any exception is logged and
     * returns false, including a malformed URL or a non-HTTP URL whose connection fails the cast.
     */
    public boolean saveFileFromURL(String fileLocation, String fileName, String directory) {
        HttpURLConnection connection = null;

        try {
            String directoryPath = dirPath + File.separator + directory;

            File file = new File(directoryPath, fileName);
            // The containment check runs before any connection is opened.
            if (!isWithinFilesDir(file)) {
                return false;
            }

            URL url = new URL(fileLocation);
            connection = (HttpURLConnection) url.openConnection();
            BufferedInputStream in = new BufferedInputStream(connection.getInputStream());
            // The result of mkdirs is ignored; if the folder still does not exist,
            // FileOutputStream throws and the method returns false.
            file.getParentFile().mkdirs();

            copyStreamToFile(in, file);

            return true;

        } catch (Exception e) {
            e.printStackTrace();

            return false;

        } finally {
            if (connection != null) {
                // Runs on success and failure alike; the input stream itself is closed by
                // copyStreamToFile.
                connection.disconnect();
            }
        }
    }

    /**
     * Takes a full path, not a name under the base. Returns false when nothing exists there or
     * deletion fails; File.delete removes a directory only if it is empty.
     */
    public boolean deleteFile(String fileLocation) {
        File file = new File(fileLocation);

        try {
            if (file.exists()) {
                return file.delete();
            } else {

                return false;
            }

        } catch (Exception ex) {
            ex.printStackTrace();

            return false;
        }
    }

    /**
     * Removes the directory only if it is empty. A file at that path, a missing path, a non-empty
     * directory or a name outside the base all give false.
     */
    public boolean deleteSingleDirectory(String dirName) {
        boolean isDeleted = false;
        File directory = new File(dirPath, dirName);

        if (!isWithinFilesDir(directory)) {
            return isDeleted;
        }

        if (directory.isDirectory()) {
            isDeleted = directory.delete();

            return isDeleted;
        } else {

            return isDeleted;
        }
    }

    /**
     * Returns the immediate children as absolute-path items. An empty list comes back when the
     * name is outside the base or is not a directory.
     */
    public ArrayList<FileSystemItem> listDirectories(String dirName) {
        ArrayList<FileSystemItem> data = new ArrayList<>();
        ArrayList<FileSystemItem> directories = new ArrayList<>();
        ArrayList<FileSystemItem> files = new ArrayList<>();
        File directory = new File(dirPath, dirName);

        if (!isWithinFilesDir(directory)) {
            return data;
        }

        if (directory.isDirectory()) {
            String[] children = directory.list();

            for (String child : children) {
                File childFile = new File(directory, child);

                if (childFile.isDirectory()) {
                    directories.add(new FileSystemItem(childFile.getAbsolutePath(), true));
                } else {
                    files.add(new FileSystemItem(childFile.getAbsolutePath(), false));
                }
            }

            // Subdirectories go before files; within each group the order is whatever File.list
            // returned.
            data.addAll(directories);
            data.addAll(files);
        }

        return data;
    }

    /**
     * Shows a chooser only when at least one activity can view the file, and returns whether it
     * did. The URI comes from the provider registered under the package name plus ".provider", and
     * the intent grants read access. Any failure is logged and returns false, such as a path
     * outside the provider's configured roots.
     */
    public boolean openFile(String filePath, Activity activity) {
        try {
            // Taken from the path's extension; it may be null, leaving the intent with no explicit
            // type.
            String mimeType = getMimeType(filePath);
            File file = new File(filePath);
            Uri contentUri = FileProvider.getUriForFile(activity, activity.getApplicationContext().getPackageName() + ".provider", file);
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setDataAndType(contentUri, mimeType);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

            Intent chooser = Intent.createChooser(intent, "Open file with");
            // Checks the inner view intent, not the chooser, to learn whether any app can handle
            // this file.
            List<ResolveInfo> resInfoList = activity.getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);

            boolean isIntentSafe = resInfoList.size() > 0;

            if (isIntentSafe) {
                activity.startActivity(chooser);
            }

            return isIntentSafe;

        } catch (Throwable e) {
            e.printStackTrace();

            return false;
        }
    }

    /**
     * Copies in 1024-byte chunks until read returns -1. Only the bytes actually read are written,
     * so a final short chunk of, say, 300 bytes adds no padding. The finally block flushes and
     * closes the output, then closes the input, even when copying fails.
     */
    private void copyStreamToFile(InputStream in, File outputFile) throws IOException {
        OutputStream out = null;

        try {
            out = new FileOutputStream(outputFile);
            byte[] buffer = new byte[1024];
            int bufferLength;

            while ((bufferLength = in.read(buffer)) != -1) {
                out.write(buffer, 0, bufferLength);
            }
        } finally {
            if (out != null) {
                out.flush();
                out.close();
            }
            in.close();
        }
    }

    /**
     * Compares canonical paths, so ".." segments and symlinks are resolved before checking. The
     * separator in the prefix test matters: with base /data/files, /data/files2/x passes a bare
     * startsWith but is rejected here. An IOException counts as outside.
     */
    private boolean isWithinFilesDir(File file) {
        try {
            String base = new File(dirPath).getCanonicalPath();
            String target = file.getCanonicalPath();
            return target.equals(base) || target.startsWith(base + File.separator);
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * Uses the text after the last dot, e.g. report.pdf gives application/pdf; an unknown or
     * missing extension gives null.
     */
    private String getMimeType(String url) {
        String type = null;
        String extension = MimeTypeMap.getFileExtensionFromUrl(url);
        if (extension != null) {
            type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
        }
        return type;
    }
}
