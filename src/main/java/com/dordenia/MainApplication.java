/*
 * Starts the app. On creation it sets the HTTP client factory for React Native's networking and
 * calls DocumentDatabase.install, then serves one React Native host whose only package is
 * AppPackage.
 */
package com.dordenia;

import android.app.Application;

import com.facebook.react.ReactApplication;
import com.facebook.react.ReactNativeHost;
import com.facebook.react.ReactPackage;
import com.facebook.react.modules.network.OkHttpClientProvider;

import java.util.Arrays;
import java.util.List;

import id.gardabex.CustomNetworkModule;
import id.gardabex.data.DocumentDatabase;

public class MainApplication extends Application implements ReactApplication {

  private final ReactNativeHost mReactNativeHost = new ReactNativeHost(this) {
    @Override
    public boolean getUseDeveloperSupport() {
      // Developer support follows the build type: on in debug builds, off in release.
      return BuildConfig.DEBUG;
    }

    @Override
    protected List<ReactPackage> getPackages() {
      return Arrays.<ReactPackage>asList(new AppPackage());
    }
  };

  @Override
  public ReactNativeHost getReactNativeHost() {
    return mReactNativeHost;
  }

  @Override
  public void onCreate() {
    super.onCreate();
    // This is set in onCreate, before any activity exists, so React's first network request
    // already uses this factory.
    OkHttpClientProvider.setOkHttpClientFactory(new CustomNetworkModule());
    DocumentDatabase.install(this);
  }
}
