/*
 * Supplies React Native networking with one shared OkHttp client that has 120-second connect and
 * read timeouts and React's cookie jar container.
 */
package id.gardabex;

import com.facebook.react.modules.network.OkHttpClientFactory;
import com.facebook.react.modules.network.ReactCookieJarContainer;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

// To update Internal networking timeout periods using the ReactNative interface
public class CustomNetworkModule implements OkHttpClientFactory {
  private static OkHttpClient
      client =
      new OkHttpClient.Builder()
          .connectTimeout(120, TimeUnit.SECONDS)
          .readTimeout(120, TimeUnit.SECONDS)
          .cookieJar(new ReactCookieJarContainer())
          .build();

  @Override
  public OkHttpClient createNewNetworkModuleClient() {
    return client;
  }

  /**
   * Both methods return the same static instance, so native code calling getOKHttpInstance shares
   * the timeouts and cookies of React Native requests.
   */
  public static OkHttpClient getOKHttpInstance() {
    return client;
  }
}
