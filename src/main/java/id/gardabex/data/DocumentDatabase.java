/*
 * Keeps one process-wide handle on the app's SQLite file named "documents", with precompiled
 * statements, and records files waiting for backup. install creates that file from a bundled SQL
 * script only when no file exists. getInstance builds the single instance, which opens the file
 * only if it already exists. The handle and statements are static and shared by every caller, and
 * addFileForBackup needs the handle the constructor opened, so install must run before the first
 * getInstance.
 */
package id.gardabex.data;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import java.io.File;
import java.io.IOException;
import java.util.Scanner;

public class DocumentDatabase {

    /**
     * Stays null unless the constructor found the database file.
     */
    private static SQLiteDatabase settingsDB;
    private static SQLiteStatement addActivity;
    private static SQLiteStatement addActivityDocument;
    private static SQLiteStatement addValue;
    private static SQLiteStatement addFile;
    private static SQLiteStatement addImage;
    private static SQLiteStatement addDirectory;
    private static SQLiteStatement updateDirectory;
    private static SQLiteStatement saveDocument;
    private static SQLiteStatement updateDocument;
    private static SQLiteStatement saveProfile;
    private static SQLiteStatement updateProfile;
    private static SQLiteStatement addQr;

    /**
     * Created once by getInstance and kept for the life of the process.
     */
    private static DocumentDatabase instance;

    private Context context;

    private boolean shouldAddFile;
    private Integer theme = null;

    private boolean ver19TaskRun = false;

    private static String databaseFileTitle = "documents";
    public static String getDatabaseFileTitle() {
        return databaseFileTitle;
    }

    private static String lockoutFormat = "dd/MM/yyyy HH:mm:ss";

    /**
     * Resolves the path through Context.getDatabasePath, the same place install checks.
     */
    public File getFile(){
        return this.context.getDatabasePath(databaseFileTitle);
    }

    private String activityDirectory = "activities";

    /**
     * Puts the database that ships with the app (its schema, assets/documents.sql) in place where
     * getFile() finds it, unless it is already there. The app runs this at its start.
     */
    public static void install(Context context) {
        // An existing file is never rebuilt, whatever its contents.
        if (context.getDatabasePath(databaseFileTitle).exists()) return;
        // The script is split at each ';', so a semicolon inside a string literal or trigger body
        // would cut a statement in two. If the asset cannot be opened, the IOException is printed
        // and no database is created; an SQLException from execSQL is not caught here.
        try (Scanner schema = new Scanner(context.getAssets().open(databaseFileTitle + ".sql"), "UTF-8").useDelimiter(";");
             SQLiteDatabase db = context.openOrCreateDatabase(databaseFileTitle, Context.MODE_PRIVATE, null)) {
            while (schema.hasNext()) {
                String statement = schema.next().trim();
                // Skips blank pieces, such as the whitespace after the final ';'.
                if (!statement.isEmpty()) db.execSQL(statement);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Synchronized so concurrent first calls create only one instance; the context passed on that
     * first call is the one kept.
     */
    public static synchronized DocumentDatabase getInstance(Context context) {
        System.out.println(">>>> GET INSTANCE");
        if (instance == null) {
            System.out.println(">>>> OPEN DATABASE");
            instance = new DocumentDatabase(context);
        }
        System.out.println(">>>> Return Instance");
        return instance;
    }

    private DocumentDatabase(Context context) {
        System.out.println(">>>> Open New DB");
        this.context = context;
        System.out.println(">>>> ONS 1");
        File databaseFile = getFile();
        System.out.println(">>>> ONS 2");
        System.out.println(">>>>>>> DATABASE EXISTS " + databaseFile.exists());
        // Only opens an existing file, so the database is never created here.
        if (databaseFile.exists()) settingsDB = SQLiteDatabase.openOrCreateDatabase(databaseFile.getAbsolutePath(), null);

        // Statements are compiled only when the database is open; otherwise addValue and addFile
        // stay null.
        if (settingsDB != null) {
            addValue = settingsDB.compileStatement("replace into settings (name,value) values (?,?)");
            addFile = settingsDB.compileStatement("replace into backup (path,filename,saved) values (?,?,?)");
        }
    }

    /**
     * Requires that the constructor opened the database; with settingsDB null the first execSQL
     * throws NullPointerException. Synchronized because the shared addFile statement holds its
     * bound values between the bind calls and executeInsert.
     */
    public synchronized void addFileForBackup(String path, String fileName) {
        System.out.println(">>>>>>>>" + settingsDB);
        System.out.println(">>>>>>>>" + path);
        System.out.println(">>>>>>>>" + fileName);

        // Removes any pending (saved = 0) entry for the same path and file name first, so repeated
        // calls do not stack pending rows for one file.
        settingsDB.execSQL("delete from backup where path = ? and filename = ? and saved = 0", new String[]{path, fileName});
        addFile.bindString(1, path);
        addFile.bindString(2, fileName);
        // saved = 0 marks the file as still waiting for backup.
        addFile.bindLong(3, 0);
        addFile.executeInsert();
    }
}
