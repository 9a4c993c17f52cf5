/*
 * Checks URLUnzipper on a zip served over the network. getNext gives the text of each entry in
 * archive order but skips config.json, which getConfig returns once reading has passed it. The
 * archive is built in memory and served by ComponentServer at one path for as long as the try
 * block runs.
 */
package id.gardabex.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;

import id.revoke.servers.ComponentServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class URLUnzipperTest {

  @Test
  public void bundleOverHttpsGivesEachEntryAndHoldsBackTheConfig() throws Exception {
    ByteArrayOutputStream zip = new ByteArrayOutputStream();
    try (ZipOutputStream out = new ZipOutputStream(zip)) {
      // config.json sits between the two scripts, so the test shows it is held back from the
      // middle of the stream.
      for (String[] entry : new String[][] {{"header.js", "let a = 1;"}, {"config.json", "{\"v\":2}"}, {"footer.js", "let b = 2;"}}) {
        out.putNextEntry(new ZipEntry(entry[0]));
        out.write(entry[1].getBytes(StandardCharsets.UTF_8));
      }
    }
    try (ComponentServer server = new ComponentServer("/comps.zip", zip.toByteArray())) {
      URLUnzipper unzipper = new URLUnzipper(server.url("/comps.zip"), SessionDataTest.hostContext());
      assertEquals("let a = 1;", unzipper.getNext());
      // getConfig gives null while config.json is still ahead in the archive.
      assertNull(unzipper.getConfig());
      assertEquals("let b = 2;", unzipper.getNext());
      assertEquals("{\"v\":2}", unzipper.getConfig());
      // getNext gives null at the end of the archive.
      assertNull(unzipper.getNext());
      unzipper.close();
      // After close, reading again throws IOException.
      assertThrows(IOException.class, unzipper::getNext);
    }
  }
}
