/*
 * Keeps app-wide session state in one shared instance: a logged-in flag, helpers for toasts and
 * time formatting, and a PIN stored only as a salted PBKDF2 hash in default shared preferences.
 * setPin hashes and saves the PIN, checkPin hashes the input with the same salt and compares, and
 * getPin returns the stored hash. When no hash exists yet, getHashedPin decrypts a legacy
 * encrypted "pin" preference with the Scytale "appkey" key, hashes it and saves the hash. RSA
 * helpers keep a key pair in the Android keystore for encrypting and decrypting short strings.
 */
package id.gardabex.utils;

import android.content.Context;
import android.os.Build;
import android.preference.PreferenceManager;
import android.security.KeyPairGeneratorSpec;
import android.util.Base64;
import android.widget.Toast;

import com.yakivmospan.scytale.Options;
import com.yakivmospan.scytale.Store;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.math.BigInteger;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.SecureRandom;
import java.security.UnrecoverableEntryException;
import java.security.cert.CertificateException;
import java.security.interfaces.RSAPublicKey;
import java.security.spec.InvalidKeySpecException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.concurrent.TimeUnit;

import javax.crypto.Cipher;
import javax.crypto.CipherInputStream;
import javax.crypto.CipherOutputStream;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.PBEKeySpec;
import javax.security.auth.x500.X500Principal;

public class SessionData {
    /**
     * Context from the first getInstance call, kept for the singleton's lifetime; toasts and PIN
     * preferences use it even when a method receives another context.
     */
    private Context context;

    int lockoutNumber = 5;
    int lockoutUnit = 12;
    /**
     * Held only in memory, so a freshly created instance starts logged out.
     */
    boolean loggedIn = false;
    private static SessionData instance;

    Store store;
    /**
     * Scytale symmetric key, used only to decrypt the legacy "pin" preference during migration in
     * getHashedPin.
     */
    SecretKey key;
    private static String keyalias = "RevokeKey";

    private SessionData(Context context)
    {
        this.context = context;
        // Store built on the application context; the key is generated under "appkey" the first
        // time and reloaded on later runs, both with a null password.
        store = new Store(context.getApplicationContext());
        if (!store.hasKey("appkey")) {
            key = store.generateSymmetricKey("appkey", null);
        }
        else
        {
            key = store.getSymmetricKey("appkey", null);
        }
    }


    public boolean isLoggedIn() {
        return loggedIn;
    }

    public void setLoggedIn(boolean loggedIn) {
        this.loggedIn = loggedIn;
    }


    /**
     * Synchronized so concurrent first calls build one instance; the context argument matters only
     * on the first call and is ignored afterwards.
     */
    public static synchronized SessionData getInstance(Context context){
        if(instance==null){
            instance=new SessionData(context);
        }
        return instance;
    }

    public void createToast(int toasttext){
        String ttext = context.getResources().getString(toasttext);
        Toast.makeText(context, ttext, Toast.LENGTH_LONG).show();
    }

    public void createToast(String toasttext)
    {
        Toast.makeText(context,toasttext,Toast.LENGTH_LONG).show();
    }

    /**
     * Splits a duration into whole hours, remaining minutes and remaining seconds, e.g. 3725000 ms
     * gives 1 h, 62-60 = 2 min, 3725-3720 = 5 s, so "01:02:05". Hours do not wrap, so 90000000 ms
     * prints "25:00:00", and a null argument fails on unboxing.
     */
    public String formatMilliseconds(Long millis) {
        return String.format("%02d:%02d:%02d",
                TimeUnit.MILLISECONDS.toHours(millis),
                TimeUnit.MILLISECONDS.toMinutes(millis) -
                        TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(millis)),
                TimeUnit.MILLISECONDS.toSeconds(millis) -
                        TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millis))
        );
    }


    public enum LoginResponse
    {
        LOGGEDIN,
        LOCKEDOUT,
        PINFAILED
    }


    /**
     * Returns the RSA pair under alias RevokeKey, creating it on first use with a self-signed
     * certificate valid one year from now and serial number 1; later calls reuse the entry, so
     * that validity window is fixed at creation.
     */
    private Keys getKeyPair(Context context)
            throws CertificateException, NoSuchAlgorithmException, IOException, KeyStoreException, NoSuchProviderException, InvalidAlgorithmParameterException, UnrecoverableEntryException {
        KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
        // The keystore must be loaded, here with null, before it can be queried.
        keyStore.load(null);
        // checking if already exists the key
        if (!keyStore.containsAlias(keyalias)) {
            // Create new key if needed
            Calendar start = Calendar.getInstance();
            Calendar end = Calendar.getInstance();
            end.add(Calendar.YEAR, 1);
            KeyPairGeneratorSpec spec = new KeyPairGeneratorSpec.Builder(context)
                    .setAlias(keyalias)
                    .setSubject(new X500Principal("CN=Sample Name, O=Android Authority"))
                    .setSerialNumber(BigInteger.ONE)
                    .setStartDate(start.getTime())
                    .setEndDate(end.getTime())
                    .build();
            KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA", "AndroidKeyStore");
            generator.initialize(spec);
            generator.generateKeyPair();
        }

        // A PrivateKeyEntry holds the private key and its certificate; the public key is taken
        // from that certificate.
        KeyStore.PrivateKeyEntry entry = (KeyStore.PrivateKeyEntry)keyStore.getEntry(keyalias, null);
        Keys keys = new Keys();
        keys.publicKey = (RSAPublicKey) entry.getCertificate().getPublicKey();
        keys.privateKey = entry.getPrivateKey();
        return keys;
    }

    /**
     * Encrypts the UTF-8 bytes of value with the keystore public key and returns Base64 text; with
     * PKCS#1 padding the whole message goes into one RSA block, so it must be at most the modulus
     * size minus 11 bytes.
     */
    private String encryptValueFromKeyChain(Context context, String value) throws CertificateException, NoSuchAlgorithmException, IOException, KeyStoreException, NoSuchProviderException, InvalidAlgorithmParameterException, UnrecoverableEntryException, NoSuchPaddingException, InvalidKeyException {
        Keys keys = getKeyPair(context);
        Cipher input = getCipher();
        input.init(Cipher.ENCRYPT_MODE, keys.publicKey);
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        CipherOutputStream cipherOutputStream = new CipherOutputStream(
                outputStream, input);
        cipherOutputStream.write(value.getBytes("UTF-8"));
        // Closing finishes the cipher and writes the encrypted block; reading the buffer earlier
        // would miss that final output.
        cipherOutputStream.close();

        // DEFAULT inserts line breaks, which Base64.decode in decryptValueFromKeyChain accepts.
        return Base64.encodeToString(outputStream.toByteArray(), Base64.DEFAULT);
    }


    private Cipher getCipher() throws NoSuchPaddingException, NoSuchAlgorithmException, NoSuchProviderException {
        // Below Android M (API 23) the AndroidOpenSSL provider is chosen, otherwise
        // AndroidKeyStoreBCWorkaround, with the same transformation in both encrypt and decrypt.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return Cipher.getInstance("RSA/ECB/PKCS1Padding", "AndroidOpenSSL");
        }
        else return Cipher.getInstance("RSA/ECB/PKCS1Padding", "AndroidKeyStoreBCWorkaround");
    }


    /**
     * Reverses encryptValueFromKeyChain: decodes the Base64, decrypts with the private key and
     * rebuilds the UTF-8 string.
     */
    private String decryptValueFromKeyChain(Context context, String value) throws CertificateException, NoSuchAlgorithmException, IOException, UnrecoverableEntryException, KeyStoreException, NoSuchProviderException, InvalidAlgorithmParameterException, NoSuchPaddingException, InvalidKeyException {
        Keys keys = getKeyPair(context);
        KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
        keyStore.load(null);

        Cipher output = getCipher();

        output.init(Cipher.DECRYPT_MODE, keys.privateKey);

        CipherInputStream cipherInputStream = new CipherInputStream(
                new ByteArrayInputStream(Base64.decode(value, Base64.DEFAULT)), output);
        ArrayList<Byte> values = new ArrayList<>();
        int nextByte;
        // read returns each plain byte as 0 to 255 and -1 at the end; the cast restores signed
        // byte values, which the following loop unboxes into an array.
        while ((nextByte = cipherInputStream.read()) != -1) {
            values.add((byte)nextByte);
        }

        byte[] bytes = new byte[values.size()];
        for(int i = 0; i < bytes.length; i++) {
            bytes[i] = values.get(i).byteValue();
        }

        return new String(bytes, 0, bytes.length, "UTF-8");
    }


    /**
     * Returns the stored Base64 hash or null, never the plain PIN; the context argument is not
     * used.
     */
    public String getPin(Context context)
    {
        return getHashedPin();
    }

    /**
     * Creates a 16-byte random salt on first use and stores it Base64-encoded under "saltvalue";
     * later calls decode that value, so every PIN hash on the device shares one salt.
     */
    private static byte[] getSalt(Context context) throws NoSuchAlgorithmException
    {
        final byte[] salt;

        if (PreferenceManager.getDefaultSharedPreferences(context).getString("saltvalue", null) == null) {
            salt = new byte[16];

            SecureRandom.getInstance("SHA1PRNG").nextBytes(salt);
            PreferenceManager.getDefaultSharedPreferences(context).edit().putString("saltvalue", Base64.encodeToString(salt, Base64.DEFAULT)).apply();
        }
        else
        {
            salt = Base64.decode(PreferenceManager.getDefaultSharedPreferences(context).getString("saltvalue", null), Base64.DEFAULT);
        }

        return salt;
    }

    /**
     * Replaces the shared salt; a hash saved under the old salt stops matching in checkPin until
     * setPin stores a new one.
     */
    public static void setSaltEncoded(String saltstring, Context context)
    {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString("saltvalue", saltstring).apply();
    }

    public static String getEncodedSalt(Context context)
    {
        return PreferenceManager.getDefaultSharedPreferences(context).getString("saltvalue", null);
    }

    private String hashPin(Context context, String pin) throws NoSuchAlgorithmException, InvalidKeySpecException {

        // PBKDF2 with 1000 iterations and a 512-bit output, i.e. 64 bytes, which NO_WRAP Base64
        // turns into an 88-character string.
        final int keyLength = 512;
        final int iterations = 1000;


        PBEKeySpec spec = new PBEKeySpec(pin.toCharArray(), getSalt(context), iterations, keyLength);
        SecretKeyFactory f = null;
        try {
            f = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA512");
        }
        catch (Exception e)
        {
            // If the SHA-512 variant is unavailable the SHA-1 one is used; the two give different
            // hashes, so a stored hash matches only while the same variant stays available.
            f = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1");
        }

        byte[] hash = f.generateSecret(spec).getEncoded();

        return Base64.encodeToString(hash, Base64.NO_WRAP);
    }

    /**
     * Returns the saved hash, or on first need migrates the legacy encrypted "pin" preference into
     * one; a failure before a hash is computed returns null.
     */
    private String getHashedPin()
    {
        String rtnhash = null;
        try {
            rtnhash = PreferenceManager.getDefaultSharedPreferences(context).getString("securepinhash", null);
        }
        catch (Exception e)
        {
            return rtnhash;
        }

        //This is a fallback.
        if (rtnhash == null)
        {
            //migrate the symmetrically encrypted pin to a hash
            String pin = null;

            try {
                pin = new com.yakivmospan.scytale.Crypto(Options.TRANSFORMATION_SYMMETRIC).decrypt(PreferenceManager.getDefaultSharedPreferences(context).getString("pin", null), key);
            }
            catch (Exception d)
            {
            }

            if (pin != null) {
                try {
                    rtnhash =  hashPin(context, pin);
                } catch (Exception e) {
                    return rtnhash;
                }

                try {
                    // Saving the migrated hash lets later calls read it directly and skip
                    // decryption; a failed save still returns the computed hash.
                    PreferenceManager.getDefaultSharedPreferences(context).edit().putString("securepinhash", rtnhash).apply();
                } catch (Exception e) {
                }
            }
        }
        return rtnhash;

    }

    public boolean checkPin(String stringPIN, Context context)
    {
        try {
            String hashedpin = getHashedPin();


            // Hashes the candidate with the same stored salt and compares Base64 strings; a null
            // stored hash never matches, so the result is false.
            if (hashPin(this.context,stringPIN).equals(hashedpin))
            {
                return true;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        return false;
    }

    /**
     * Overwrites the stored hash; a hashing failure leaves the previous hash in place and is not
     * reported.
     */
    public void setPin(String pin, Context context)
    {
        try {
            String pinhash = hashPin(this.context, pin);
            PreferenceManager.getDefaultSharedPreferences(this.context).edit().putString("securepinhash", pinhash).apply();
        }
        catch (Exception e)
        {
            return;
        }
    }

}
