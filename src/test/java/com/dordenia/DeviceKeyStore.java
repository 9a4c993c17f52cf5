/*
 * The hook runs each time Robolectric sets up a test's application state, so every test, the app
 * start included, finds the keystore provider already registered.
 */
package com.dordenia;

import com.android.keystore.AndroidKeyStoreProvider;

import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;

/** Installs the device keystore as each run's app process starts, as Android does before the app's code runs. */
public class DeviceKeyStore implements TestEnvironmentLifecyclePlugin {
  @Override
  public void onSetupApplicationState() {
    AndroidKeyStoreProvider.install();
  }
}
