/*
 * Derives key material by running a password through 25 rounds of enHash and combining the result
 * with Crypto.xor. One constructor mixes the hash with the given greymatter and appends deckey to
 * form aKey; the other splits a rescue code into greymatter and salt and produces mixKey. Each
 * constructor sets only its own outputs, so the remaining getters return null.
 */
package id.gardabex.utils;

import java.util.Arrays;

import org.apache.commons.lang3.ArrayUtils;

public class SqrlKeyGenerator {
    byte [] aKey;
    byte [] mixKey;
    byte [] salt;

    public SqrlKeyGenerator (String password, byte [] greymatter, byte [] deckey)
    {
         generateKeys(password, greymatter, deckey);
    }

    public SqrlKeyGenerator (byte [] rescuecode, String password)
    {
        generateKeys(rescuecode, password);
    }

    public byte[] getAKey() {
        return aKey;
    }

    public byte[] getMixKey() {
        return mixKey;
    }

    public byte[] getSalt() {
        return salt;
    }

    private void generateKeys(byte [] rescuecode, String password)
    {

        // Bytes 32 to 39 form the salt and 0 to 31 the greymatter; at least 32 bytes are needed,
        // and copyOfRange pads a shorter tail with zeros.
        salt = Arrays.copyOfRange(rescuecode, 32, 40);
        byte [] greymatter = Arrays.copyOfRange(rescuecode, 0, 32);

        byte [] passwdhash;

        // getBytes uses the platform default charset, UTF-8 on Android.
        passwdhash = enhashLoop(password.getBytes());

        mixKey = Crypto.xor(passwdhash, greymatter);
    }

    private byte[] enhashLoop(byte[] inbytes)
    {
        byte[] hashbytes = inbytes.clone();
        // 25 rounds, each making 17 sha256 calls, so 425 in total.
        for (int i = 0; i < 25; i++) {
            hashbytes = enHash(hashbytes);
        }

        return hashbytes;
    }

    private void generateKeys(String password, byte [] greymatter, byte [] deckey)
    {
        byte [] passwdhash;

        passwdhash = enhashLoop(password.getBytes());

        byte [] aEncKey = Crypto.xor(passwdhash, greymatter);

        aKey = ArrayUtils.addAll(aEncKey, deckey);

    }

    private byte[] enHash(byte[] in) {
        byte[] a = Crypto.sha256(in);
        byte[] b = in.clone();

        for (int i = 0; i < 16; i++) {
            b = Crypto.sha256(b);
        }

        return Crypto.xor(a, b);
    }
}
