/*
 * Names three subdirectories of the app's internal files directory and resolves them to File
 * objects, creating each directory on demand. The getters ending in lowercase "dir" or named
 * getRecimages return only the names, while getTempDir, getCardImageDir and getImageDir take a
 * Context and return full paths such as filesDir/temp.
 */
package id.gardabex.utils;

import android.content.Context;

import java.io.File;

public class Settings {

    private static String recimages = "recimages"; //directory on device
    private static String tempdir = "temp";
    private static String cardimagedir = "carddir";

    public static String getRecimages() {
        return recimages;
    }

    public static String getTempdir() { return tempdir; }

    public static String getCardimagedir() { return cardimagedir; }

    public static File getTempDir(Context context)
    {
        File folder = context.getFilesDir();
        File direc = null;

        // mkdirs also creates any missing parents; an existing directory is returned unchanged.
        direc = new File(folder,tempdir);
        if (!direc.exists())
            direc.mkdirs();

        return direc;
    }

    public static File getCardImageDir(Context context)
    {
        File folder = context.getFilesDir();
        File direc = null;


            direc = new File(folder,cardimagedir);
            if (!direc.exists())
                direc.mkdirs();

        return direc;
    }


    public static File getImageDir(Context context)
    {
        File folder = context.getFilesDir();
        File direc = null;


            direc = new File(folder,recimages);
            if (!direc.exists())
                direc.mkdirs();


        return direc;
    }
}
