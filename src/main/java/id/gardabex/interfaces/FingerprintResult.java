/*
 * Callback with a single success() method that takes no arguments and returns nothing.
 */
package id.gardabex.interfaces;

public interface FingerprintResult {

    void success();

}
