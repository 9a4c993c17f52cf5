/*
 * Holds two public byte arrays, ssk and idk, with no logic or checks.
 */
package id.gardabex.utils;

public class SodiumKeyPair{
    public byte [] ssk;
    public byte [] idk;
}
