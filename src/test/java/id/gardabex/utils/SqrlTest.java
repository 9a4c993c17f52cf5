/*
 * Checks the SQRL helpers against derivations written out in the test. The key test builds a
 * password hash with passwordHash. It expects SqrlKeyGenerator to XOR that hash with either the
 * grey matter bytes or the first 32 bytes of the rescue code. The link test reads sqrl and qrl
 * links through AuthRequest and checks the URL, return URL and domain, both with and without the
 * static TrimDomain flag.
 */
package id.gardabex.utils;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import id.revoke.proxyclasses.BuildConfigClass;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SqrlTest {

  private static byte[] xor(byte[] a, byte[] b) {
    byte[] out = new byte[a.length];
    // The output has the length of a, so b must be at least that long; here both are always
    // 32-byte digests or 32-byte keys.
    for (int i = 0; i < a.length; i++) out[i] = (byte) (a[i] ^ b[i]);
    return out;
  }

  /** 25 rounds of: SHA-256 of the input XOR 16 chained SHA-256 passes of it. */
  private static byte[] passwordHash(String password) throws Exception {
    MessageDigest sha = MessageDigest.getInstance("SHA-256");
    // US_ASCII turns any character outside ASCII into a question mark, so such passwords lose
    // those characters before hashing.
    byte[] h = password.getBytes(StandardCharsets.US_ASCII);
    for (int round = 0; round < 25; round++) {
      // Each round starts its 16-pass chain from the previous round's result; the first round
      // starts from the password bytes.
      byte[] chained = h;
      for (int i = 0; i < 16; i++) chained = sha.digest(chained);
      h = xor(sha.digest(h), chained);
    }
    return h;
  }

  @Test
  public void keysFromPasswordAndFromRescueCodeMatchTheirDerivation() throws Exception {
    byte[] greymatter = new byte[32];
    byte[] deckey = new byte[32];
    byte[] rescue = new byte[40];
    for (int i = 0; i < 40; i++) {
      if (i < 32) {
        // The casts wrap: 7 * 31 + 1 = 218 is stored as -38, so all three arrays hold a spread of
        // byte values.
        greymatter[i] = (byte) (7 * i + 1);
        deckey[i] = (byte) (200 - i);
      }
      rescue[i] = (byte) (13 * i + 5);
    }
    byte[] hash = passwordHash("correct horse");

    byte[] aKey = new SqrlKeyGenerator("correct horse", greymatter, deckey).getAKey();
    // The first half of the key is the hash XOR the grey matter, and the second half is the
    // decryption key as given.
    assertArrayEquals(xor(hash, greymatter), Arrays.copyOf(aKey, 32));
    assertArrayEquals(deckey, Arrays.copyOfRange(aKey, 32, 64));

    SqrlKeyGenerator fromRescue = new SqrlKeyGenerator(rescue, "correct horse");
    assertArrayEquals(xor(hash, Arrays.copyOf(rescue, 32)), fromRescue.getMixKey());
    // The 40-byte rescue code splits into 32 bytes for the mix key and an 8-byte salt.
    assertArrayEquals(Arrays.copyOfRange(rescue, 32, 40), fromRescue.getSalt());
  }

  @Test
  public void sqrlAndQrlLinksGiveUrlReturnUrlAndDomain() {
    AuthRequest secure = new AuthRequest("sqrl://example.com/login?nut=abc");
    assertTrue(secure.isHTTPS());
    // getURL drops only the scheme; the return URL also drops the query and uses https for sqrl.
    assertEquals("example.com/login?nut=abc", secure.getURL());
    assertEquals("https://example.com/login", secure.getReturnURL());
    // A link with no query gives the same return URL.
    assertEquals("https://example.com/login", new AuthRequest("sqrl://example.com/login").getReturnURL());
    assertEquals("example.com", secure.getDomain());

    AuthRequest plain = new AuthRequest("qrl://example.com:8080/login?nut=abc");
    assertFalse(plain.isHTTPS());
    // qrl gives http, and the port stays in the return URL but not in the domain.
    assertEquals("http://example.com:8080/login", plain.getReturnURL());
    assertEquals("example.com", plain.getDomain());

    // x= counts the path characters that belong to the domain; TrimDomain drops the last one.
    AuthRequest extended = new AuthRequest("sqrl://example.com/jimbo/login?x=6&nut=abc");
    // x=6 adds the six characters jimbo/ after example.com/ to the domain.
    assertEquals("example.com/jimbo/", extended.getDomain());
    // The flag is static, so finally restores it for the other tests; a domain without x is not
    // changed by it.
    BuildConfigClass.TrimDomain = true;
    try {
      assertEquals("example.com/jimbo", extended.getDomain());
      assertEquals("example.com", secure.getDomain());
    } finally {
      BuildConfigClass.TrimDomain = false;
    }
  }
}
