/*
 * Holds a URL with its scheme prefix removed and records whether that prefix meant HTTPS. From the
 * stored text it builds a return URL (the query dropped and a scheme added back) and works out a
 * domain part. The constructor and reSetUrl both go through removeScheme, which sets isHTTPS as a
 * side effect, so the flag always matches the latest URL.
 */
package id.gardabex.utils;

import android.net.Uri;
import android.util.Log;

import id.revoke.proxyclasses.BuildConfigClass;

public class AuthRequest {

    private String URL;
    private String original;
    private boolean isHTTPS;

    public AuthRequest(String URL) {
        this.original = URL;
        this.URL = removeScheme(URL);
    }

    public void reSetUrl(String URL)
    {
        this.original = URL;
        this.URL = removeScheme(URL);
    }

    public String getOriginal() {
        return original;
    }

    public boolean isHTTPS() {
        return isHTTPS;
    }

    public String getURL() {
        return URL;
    }

    public String getReturnURL() {
        String returnURL;
        // A URL without a query returns to itself.
        returnURL = URL.indexOf("?") == -1 ? URL : URL.substring(0, URL.indexOf("?"));
        if (isHTTPS)
            returnURL = "https://" + returnURL;
        else
            returnURL = "http://" + returnURL;

        Log.v("web", returnURL);
        return returnURL;
    }

    /**
     * With URL "a.b/c/d?x=2" and TrimDomain false, the offset is 2, and the result is the text up
     * to the first "/" plus 2 characters: "a.b/c/". Without x, the result is the host "a.b". A
     * non-numeric x throws NumberFormatException.
     */
    public String getDomain() {
        Uri u = Uri.parse("http://" + URL);
        String offsetStr = u.getQueryParameter("x");
        int offset = 0;
        String domain;
        if (offsetStr != null) {
            offset = Integer.parseInt(offsetStr);
        }
        if (BuildConfigClass.TrimDomain) {
            --offset;
        }
        domain = URL.substring(0, URL.indexOf(u.getHost()) + offset + u.getHost().length());
        // When the offset is not zero, this result replaces the host-based one computed just
        // above.
        if (offset != 0)
            domain = URL.substring(0, URL.indexOf("/") + 1 + offset);

        System.out.println("DOMAIN>> IN  " + URL);
        System.out.println("DOMAIN>> OUT " + domain);
        return domain;
    }

    public String getDomainOld() {
        System.out.println("RAS> URL " + URL);
        int pos = URL.indexOf("/");
        System.out.println("RAS> pos " + pos);
        // With no "/", the domain runs up to "?", or to the end when there is no query.
        if (pos == -1)
            return URL.indexOf("?") == -1 ? URL : URL.substring(0, URL.indexOf("?"));

        return URL.substring(0, URL.indexOf("/"));
    }

    /**
     * Input starting with "s" loses its first seven characters and sets isHTTPS. Any other input
     * loses six. An empty string throws StringIndexOutOfBoundsException.
     */
    private String removeScheme(String URL) {
        if (URL.substring(0, 1).compareTo("s") == 0) {
            isHTTPS = true;
            return URL.substring(7);
        } else {
            isHTTPS = false;
            return URL.substring(6);
        }
    }
}
