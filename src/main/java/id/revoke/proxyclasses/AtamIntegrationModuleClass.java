/*
 * Subclass of AtamIntegrationModule that only passes the React context to its constructor.
 */
package id.revoke.proxyclasses;

import com.facebook.react.bridge.ReactApplicationContext;

import id.gardabex.AtamIntegrationModule;

public class AtamIntegrationModuleClass extends AtamIntegrationModule
{
  public AtamIntegrationModuleClass(ReactApplicationContext reactContext) { super(reactContext); }
}
