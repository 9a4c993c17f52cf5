/* Stand-in for the HTTPS host that the app downloads its component bundles from (not to be had here): a small
   HTTPS server on 127.0.0.1, with a certificate made for the run, that a run starts and closes. */
package id.revoke.servers;

import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.security.KeyStore;
import java.util.UUID;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManagerFactory;

/**
 * Serves one bundle at a path over HTTPS. Its certificate (for 127.0.0.1, made with the JDK's keytool as it
 * starts) is trusted by this process's HTTPS connections until it closes, as a device trusts the real host's.
 */
public class ComponentServer implements AutoCloseable {
  private final HttpsServer server;
  private final SSLSocketFactory previousFactory = HttpsURLConnection.getDefaultSSLSocketFactory();
  private final File keyStoreFile;

  public ComponentServer(String path, byte[] bundle) throws Exception {
    keyStoreFile = File.createTempFile("components", ".p12");
    keyStoreFile.delete();
    char[] password = UUID.randomUUID().toString().toCharArray();
    Process keytool = new ProcessBuilder(System.getProperty("java.home") + "/bin/keytool", "-genkeypair",
        "-alias", "components", "-keyalg", "RSA", "-keysize", "2048", "-validity", "2", "-dname", "CN=127.0.0.1",
        "-ext", "SAN=IP:127.0.0.1", "-storetype", "PKCS12", "-keystore", keyStoreFile.getPath(),
        "-storepass", new String(password), "-keypass", new String(password)).inheritIO().start();
    if (keytool.waitFor() != 0) throw new IOException("keytool failed");

    KeyStore keys = KeyStore.getInstance("PKCS12");
    try (InputStream in = new FileInputStream(keyStoreFile)) {
      keys.load(in, password);
    }
    KeyManagerFactory keyManagers = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
    keyManagers.init(keys, password);
    TrustManagerFactory trustManagers = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
    trustManagers.init(keys);
    SSLContext tls = SSLContext.getInstance("TLS");
    tls.init(keyManagers.getKeyManagers(), trustManagers.getTrustManagers(), null);

    server = HttpsServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
    server.setHttpsConfigurator(new HttpsConfigurator(tls));
    server.createContext(path, exchange -> {
      exchange.getResponseHeaders().set("Content-Type", "application/zip");
      exchange.sendResponseHeaders(200, bundle.length);
      try (OutputStream out = exchange.getResponseBody()) {
        out.write(bundle);
      }
    });
    server.start();
    HttpsURLConnection.setDefaultSSLSocketFactory(tls.getSocketFactory());
  }

  public String url(String path) {
    return "https://127.0.0.1:" + server.getAddress().getPort() + path;
  }

  @Override
  public void close() {
    server.stop(0);
    HttpsURLConnection.setDefaultSSLSocketFactory(previousFactory);
    keyStoreFile.delete();
  }
}
