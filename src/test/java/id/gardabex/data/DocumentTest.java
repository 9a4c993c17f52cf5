package id.gardabex.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Parcel;

import java.util.Date;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DocumentTest {

  private static Document roundTrip(Document document) {
    Parcel parcel = Parcel.obtain();
    document.writeToParcel(parcel, 0);
    parcel.setDataPosition(0);
    return (Document) Document.CREATOR.createFromParcel(parcel);
  }

  @Test
  public void detailsDecodeParcelAndMapToStrings() {
    Context context = RuntimeEnvironment.getApplication();
    Document full = new Document();
    // 946728000000 is 1 January 2000 at noon UTC: the same day in every time zone of a device.
    full.setDetails("{\"title\":\"x\",\"holder\":{\"surname\":\"Doe\",\"dateOfBirth\":946728000000,\"valid\":true},"
        + "\"age\":42,\"note\":null}");
    assertEquals(Map.of("holder", "", "surname", "Doe", "dateOfBirth", "01/01/2000", "age", "42", "note", ""),
        full.getDecodedDetails());

    full.setId(7);
    full.setType(Document.DRIVINGLICENSE);
    full.setName("licence");
    full.addImage("/files/a.jpg");
    full.setDirectory(3);
    full.setSentDate(new Date(5000));
    full.setVerifyDate(new Date(6000));
    full.setVerifier("bank");
    full.setProfile(2);
    Document back = roundTrip(full);
    assertEquals(List.of(7, 4, "licence", full.getDetails(), full.getUuid(), 3, 0, new Date(5000), new Date(6000), "bank", 2),
        List.of(back.getId(), back.getType(), back.getName(), back.getDetails(), back.getUuid(), back.getDirectory(),
            back.getDefaultId(), back.getSentDate(), back.getVerifyDate(), back.getVerifier(), back.getProfile()));
    assertEquals("/files/a.jpg", back.getImages().get(0).getImage());
    assertEquals(Integer.valueOf(0), back.getImages().get(0).getOrder());

    Document bare = new Document();
    bare.setType(Document.EMAIL);
    back = roundTrip(bare);
    assertEquals(List.of(0, 0, "", bare.getUuid()), List.of(back.getImages().size(), back.getDefaultId(), back.getVerifier(), back.getUuid()));
    assertNull(back.getId());
    assertNull(back.getName());
    assertNull(back.getDirectory());
    assertNull(back.getSentDate());
    assertNull(back.getProfile());
    assertNull(back.getStatus());

    assertEquals("Driving licence", context.getString(Document.getInternationalizedType(full.getType())));
    Document.Status failed = Document.Status.getState(2);
    assertEquals(List.of("Failed", "This document was not accepted.", "Try again"), List.of(context.getString(failed.getStatusText()),
        context.getString(failed.getStatusDescription()), context.getString(failed.getButtonText())));
  }

  @Test
  public void addFileForBackupQueuesOneUnsavedRowAndKeepsTheSavedOne() {
    // The app's start put the database in place.
    DocumentDatabase database = DocumentDatabase.getInstance(RuntimeEnvironment.getApplication());
    SQLiteDatabase db = SQLiteDatabase.openDatabase(database.getFile().getPath(), null, SQLiteDatabase.OPEN_READWRITE);
    db.execSQL("insert into backup (path,filename,saved) values (?,?,1)", new Object[] {"docs", "a.pdf"});
    database.addFileForBackup("docs", "a.pdf");
    database.addFileForBackup("docs", "a.pdf");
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
