/*
 * Supplies React Native with the app's two native modules; MainApplication's host lists this
 * package, and each call builds new module instances bound to the given bridge context.
 */
package com.dordenia;

import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;

import java.util.Arrays;
import java.util.List;

import id.revoke.proxyclasses.AtamIntegrationModuleClass;

/**
 * The app's own native modules, which JavaScript finds by their names.
 */
public class AppPackage implements ReactPackage {

  @Override
  public List<NativeModule> createNativeModules(ReactApplicationContext reactContext) {
    return Arrays.<NativeModule>asList(
        new AtamIntegrationModuleClass(reactContext),
        new FileHandlingModule(reactContext));
  }
}
