/*
 * Downloads a zip over HTTPS into temp/comps.zip, then hands out its entries one at a time as
 * strings. getNext keeps any entry whose name ends in config.json aside instead of returning it,
 * so getConfig is set only after iteration has passed that entry. Callers read with getNext until
 * it returns null and then call close to release the file.
 */
package id.gardabex.utils;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import javax.net.ssl.HttpsURLConnection;

public class URLUnzipper {
    ZipInputStream zis;
    Context context;
    int fileNumber = 0;
    String config;

    public URLUnzipper(String url, Context context) throws IOException {
        this.context = context;
        HttpsURLConnection conn=null;


        // The cast needs an https URL; an http one fails with ClassCastException.
        conn = (HttpsURLConnection) new URL(url).openConnection();

        // Any earlier download at this path is overwritten.
        File source = new File(Settings.getTempDir(context),"comps.zip");

        try (InputStream in = conn.getInputStream(); FileOutputStream out = new FileOutputStream(source)) {
            int read = 0;
            byte[] bytes = new byte[1024];

            while ((read = in.read(bytes)) > 0) {
                out.write(bytes, 0, read);
            }
        } finally {
            conn.disconnect();
        }
        zis = new ZipInputStream(new FileInputStream(source));
    }

    public String getNext() throws IOException {

        ZipEntry ze;
        byte[] buffer = new byte[1024];
        ze = zis.getNextEntry();

        int read = 0;

        ByteArrayOutputStream bos = new ByteArrayOutputStream();


        while ((read = zis.read(buffer)) > 0) {
            bos.write(buffer, 0, read);

        }

        // Checked before ze is used: at the end of the archive ze is null and read returns -1, so
        // returning here avoids dereferencing it; an entry with no bytes also yields null.
        if (bos.size() == 0) return null;
        if (ze.getName().endsWith("config.json"))
        {
            config = new String(bos.toByteArray());
            return getNext(); //Put config away and return the next. (don't want it in the list).
        }

        return new String(bos.toByteArray());
    }

    public String getConfig()
    {
        return config;
    }

    public void close() throws IOException {
        zis.close();

    }
}
