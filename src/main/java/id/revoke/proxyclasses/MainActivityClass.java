/*
 * Empty subclass of MainActivity, adding no members of its own.
 */
package id.revoke.proxyclasses;

import com.dordenia.MainActivity;

public class MainActivityClass extends MainActivity {}
