/*
 * Empty subclass of MainApplication, adding no members of its own.
 */
package id.revoke.proxyclasses;

import com.dordenia.MainApplication;

public class MainApplicationClass extends MainApplication {}
