/* Stand-in for the React Native runtime (its bridge is native code for devices): only the members this app calls. */
package com.facebook.react.modules.network;

import okhttp3.OkHttpClient;

/** Gives React Native's networking its HTTP client: the factory's, where the app set one. */
public class OkHttpClientProvider {
  private static OkHttpClientFactory factory;

  public static void setOkHttpClientFactory(OkHttpClientFactory okHttpClientFactory) {
    factory = okHttpClientFactory;
  }

  public static OkHttpClient createClient() {
    // No factory gives a default client, lacking React Native's cookie jar container.
    return factory != null ? factory.createNewNetworkModuleClient() : new OkHttpClient();
  }
}
