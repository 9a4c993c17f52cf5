/*
 * Checks the document plugins in three ways. It checks what a passport plugin turns its data and
 * card picture into, and how a credit card plugin takes over an existing document. It also checks
 * the scan window each plugin places on a 1080x1920 preview. NATIVE graphics makes Robolectric
 * write and read real image files, which the size check on the copied picture needs.
 */
package id.gardabex.plugins;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import id.gardabex.data.Document;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PluginsTest {

  @Test
  public void pluginGivesItsDocumentAndACardPluginCarriesOneOver() throws Exception {
    Context context = RuntimeEnvironment.getApplication();
    PassportPassiveMRZ passport = new PassportPassiveMRZ();
    passport.setData("surname", "Doe");
    // A blank 40x30 picture; setCardImage needs the context, and the document below holds it as
    // its one image.
    passport.setCardImage(Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888), context);
    Document document = passport.getDocument(context);
    assertEquals(Integer.valueOf(Document.PASSPORT), document.getType());
    // The details are the plugin's data written as JSON.
    assertEquals("{\"surname\":\"Doe\"}", document.getDetails());
    assertEquals(1, document.getImages().size());

    // The card plugin reads the passport document's details back into its own data.
    CreditCardPlugin card = new CreditCardPlugin(document, context);
    assertEquals(Map.of("surname", "Doe"), card.getData());
    Document copy = card.getDocument(context);
    assertEquals(Integer.valueOf(Document.CREDITCARD), copy.getType());
    String image = copy.getImages().get(0).getImage();
    // The card keeps its own copy of the image.
    assertNotEquals(document.getImages().get(0).getImage(), image);
    Bitmap copied = BitmapFactory.decodeFile(image);
    // The copy keeps the 40x30 size.
    assertArrayEquals(new int[] {40, 30}, new int[] {copied.getWidth(), copied.getHeight()});
  }

  @Test
  public void scanWindowsOfA1080x1920Preview() {
    // A document with no images and no details.
    Document empty = new Document();
    empty.setImages(new ArrayList<>());
    List<PluginInterface> plugins = List.of(new PassportPassiveMRZ(), new UKDriversPassiveLicense(),
        new NationalIDPassive(), new CreditCardPlugin(empty, RuntimeEnvironment.getApplication()));
    // The passport window is centred: 1920 / 2 - 660 / 2 = 630; the cards' windows are 617 high.
    int[][] windows = {{54, 630, 972, 660}, {54, 652, 972, 617}, {54, 652, 972, 617}, {54, 652, 972, 617}};
    for (int i = 0; i < plugins.size(); i++) {
      AtamRect r = plugins.get(i).getScanWindow(new AtamSize(1080, 1920));
      // The plugin's name is the failure message, so a mismatch names the plugin it came from.
      assertArrayEquals(plugins.get(i).getName(), windows[i], new int[] {r.left(), r.top(), r.width(), r.height()});
    }
  }
}
