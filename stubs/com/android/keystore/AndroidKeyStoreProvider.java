/* Stand-in for the device keystore (the "AndroidKeyStore" provider that Android installs in every app process; its
   key storage is a system service that a JVM lacks): only what Scytale's symmetric keys call. */
package com.android.keystore;

import android.security.keystore.KeyGenParameterSpec;

import java.io.InputStream;
import java.io.OutputStream;
import java.security.InvalidAlgorithmParameterException;
import java.security.Key;
import java.security.KeyStoreSpi;
import java.security.Provider;
import java.security.SecureRandom;
import java.security.Security;
import java.security.cert.Certificate;
import java.security.spec.AlgorithmParameterSpec;
import java.util.Collections;
import java.util.Date;
import java.util.Enumeration;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.crypto.KeyGeneratorSpi;
import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

/**
 * Keeps the keys of one device in memory: KeyGenerator "AES" creates a key under the alias of its
 * KeyGenParameterSpec, and KeyStore "AndroidKeyStore" finds and returns it.
 */
public class AndroidKeyStoreProvider extends Provider {
  public static final String PROVIDER_NAME = "AndroidKeyStore";
  /**
   * Keys live only in this provider's map, so install() drops them all and none outlive the
   * process, unlike the device keystore, which keeps them across app restarts.
   */
  private final Map<String, Key> keys = new ConcurrentHashMap<>();

  public AndroidKeyStoreProvider() {
    super(PROVIDER_NAME, "1.0", "Device keystore stand-in");
    putService(new Service(this, "KeyStore", PROVIDER_NAME, Entries.class.getName(), null, null) {
      @Override
      public Object newInstance(Object parameter) {
        return new Entries(keys);
      }
    });
    putService(new Service(this, "KeyGenerator", "AES", AesKeyGenerator.class.getName(), null, null) {
      @Override
      public Object newInstance(Object parameter) {
        return new AesKeyGenerator(keys);
      }
    });
  }

  /** What the system does as an app process starts: a keystore provider under "AndroidKeyStore". */
  public static void install() {
    Security.removeProvider(PROVIDER_NAME);
    Security.addProvider(new AndroidKeyStoreProvider());
  }

  static class AesKeyGenerator extends KeyGeneratorSpi {
    private final Map<String, Key> keys;
    private KeyGenParameterSpec spec;
    private SecureRandom random;

    AesKeyGenerator(Map<String, Key> keys) {
      this.keys = keys;
    }

    @Override
    protected void engineInit(AlgorithmParameterSpec params, SecureRandom random) throws InvalidAlgorithmParameterException {
      if (!(params instanceof KeyGenParameterSpec)) {
        throw new InvalidAlgorithmParameterException("KeyGenParameterSpec required");
      }
      this.spec = (KeyGenParameterSpec) params;
      this.random = random != null ? random : new SecureRandom();
    }

    @Override
    protected void engineInit(SecureRandom random) {
      throw new UnsupportedOperationException("KeyGenParameterSpec required");
    }

    @Override
    protected void engineInit(int keysize, SecureRandom random) {
      throw new UnsupportedOperationException("KeyGenParameterSpec required");
    }

    @Override
    protected SecretKey engineGenerateKey() {
      byte[] material = new byte[(spec.getKeySize() > 0 ? spec.getKeySize() : 256) / 8];
      random.nextBytes(material);
      // This is a plain SecretKeySpec whose getEncoded gives the key bytes, whereas keys from the
      // real AndroidKeyStore hide their material and give null.
      SecretKey key = new SecretKeySpec(material, "AES");
      keys.put(spec.getKeystoreAlias(), key);
      return key;
    }
  }

  static class Entries extends KeyStoreSpi {
    private final Map<String, Key> keys;

    Entries(Map<String, Key> keys) {
      this.keys = keys;
    }

    @Override public void engineLoad(InputStream stream, char[] password) {}
    @Override public Key engineGetKey(String alias, char[] password) { return keys.get(alias); }
    @Override public boolean engineIsKeyEntry(String alias) { return keys.containsKey(alias); }
    @Override public boolean engineContainsAlias(String alias) { return keys.containsKey(alias); }
    @Override public void engineDeleteEntry(String alias) { keys.remove(alias); }
    @Override public Enumeration<String> engineAliases() { return Collections.enumeration(keys.keySet()); }
    @Override public int engineSize() { return keys.size(); }
    @Override public Certificate[] engineGetCertificateChain(String alias) { return null; }
    @Override public Certificate engineGetCertificate(String alias) { return null; }
    @Override public Date engineGetCreationDate(String alias) { return null; }
    @Override public boolean engineIsCertificateEntry(String alias) { return false; }
    @Override public String engineGetCertificateAlias(Certificate cert) { return null; }

    @Override
    public void engineSetKeyEntry(String alias, Key key, char[] password, Certificate[] chain) {
      throw new UnsupportedOperationException("keys are made by this keystore's generators");
    }

    @Override
    public void engineSetKeyEntry(String alias, byte[] key, Certificate[] chain) {
      throw new UnsupportedOperationException("keys are made by this keystore's generators");
    }

    @Override
    public void engineSetCertificateEntry(String alias, Certificate cert) {
      throw new UnsupportedOperationException("keys are made by this keystore's generators");
    }

    @Override
    public void engineStore(OutputStream stream, char[] password) {
      throw new UnsupportedOperationException("the device keystore is not written to a stream");
    }
  }
}
