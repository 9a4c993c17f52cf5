/*
 * Holds build settings as public static fields with fixed initial values; none are final, so any
 * code may reassign them at runtime and later reads see the new value.
 */
package id.revoke.proxyclasses;

public class BuildConfigClass {
  public static Boolean DebugFlag = false;
  public static String GoogleClientId = "YOUR_GOOGLE_CLIENT_ID.apps.googleusercontent.com";
  public static String VERSION_NAME = "2.7.16";
  public static Boolean DEBUG = false;
  public static String APPLICATION_ID = "com.dordenia";
  public static String LIVE_JCERT = "verifier-prod.jcrt";
  public static String DEV_JCERT = "verifier-dev.jcrt";
  public static String ApiHostname = "app.example";
  public static String VerificationHostname = "app.example";
  public static boolean UatFlag = false;
  public static String Region = "Default";
  public static boolean TrimDomain = false;
}
