/*
 * Holds a single token string in a public field that starts empty and is set directly.
 */
package id.gardabex.data;

public class YotiTokenMessage {

    public String Token = "";

}
