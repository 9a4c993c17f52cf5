/*
 * A bare holder: the fields are package-private and have no accessors, so only classes in
 * id.gardabex.utils can reach them.
 */
package id.gardabex.utils;

import java.security.PrivateKey;
import java.security.interfaces.RSAPublicKey;

/**
 * The RSA pair that SessionData reads back from the device keystore under its alias.
 */
public class Keys {
    RSAPublicKey publicKey;
    PrivateKey privateKey;
}
