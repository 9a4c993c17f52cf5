/*
 * Checks the Document data class and its database. The details test feeds JSON to setDetails,
 * reads back getDecodedDetails as a flat map of strings, and reads the string resources for a type
 * and a status. The backup test writes to the database file directly through a second connection,
 * calls addFileForBackup, and counts the rows that remain.
 */
package id.gardabex.data;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DocumentTest {

  @Test
  public void detailsDecodeAndMapToStrings() {
    Context context = RuntimeEnvironment.getApplication();
    Document full = new Document();
    // 946728000000 is 1 January 2000 at noon UTC: the same day in every time zone of a device.
    full.setDetails("{\"title\":\"x\",\"holder\":{\"surname\":\"Doe\",\"dateOfBirth\":946728000000,\"valid\":true},"
        + "\"age\":42,\"note\":null}");
    // Nested fields come out at the top level, with their parent mapped to an empty string. The
    // date comes out as 01/01/2000, numbers come out as text, and null becomes an empty string.
    // The expected map has no entry for title or valid.
    assertEquals(Map.of("holder", "", "surname", "Doe", "dateOfBirth", "01/01/2000", "age", "42", "note", ""),
        full.getDecodedDetails());

    assertEquals("Driving licence", context.getString(Document.getInternationalizedType(Document.DRIVINGLICENSE)));
    // State 2 is the failed status; each of its getters gives a string resource id.
    Document.Status failed = Document.Status.getState(2);
    assertEquals(List.of("Failed", "This document was not accepted.", "Try again"), List.of(context.getString(failed.getStatusText()),
        context.getString(failed.getStatusDescription()), context.getString(failed.getButtonText())));
  }

  @Test
  public void addFileForBackupQueuesOneUnsavedRowAndKeepsTheSavedOne() {
    // The app's start put the database in place.
    DocumentDatabase database = DocumentDatabase.getInstance(RuntimeEnvironment.getApplication());
    // A second, writable connection to the same file, so the test can insert and read rows without
    // going through DocumentDatabase.
    SQLiteDatabase db = SQLiteDatabase.openDatabase(database.getFile().getPath(), null, SQLiteDatabase.OPEN_READWRITE);
    // A row that is already saved, to show that addFileForBackup leaves it in place and adds its
    // own row.
    db.execSQL("insert into backup (path,filename,saved) values (?,?,1)", new Object[] {"docs", "a.pdf"});
    database.addFileForBackup("docs", "a.pdf");
    // The second call adds nothing, so there is still only one unsaved row for the file.
    database.addFileForBackup("docs", "a.pdf");
    // Ordered by saved, so the unsaved row comes first.
    try (Cursor rows = db.rawQuery("select saved from backup where path = ? and filename = ? order by saved", new String[] {"docs", "a.pdf"})) {
      assertEquals(2, rows.getCount());
      rows.moveToFirst();
      assertEquals(0, rows.getInt(0));
      rows.moveToNext();
      assertEquals(1, rows.getInt(0));
    }
    db.close();
  }
}
