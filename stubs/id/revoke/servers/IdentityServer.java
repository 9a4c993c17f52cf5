/* Stand-in for the identity server that the app posts its SQRL-style forms to (not to be had here): a small server
   on 127.0.0.1 that a run starts and closes. */
package id.revoke.servers;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;

/**
 * Takes the form posted to "post" and answers with what it received, one name=value line each:
 * the X-Version and x-location headers first, then the form fields in the order they came.
 */
public class IdentityServer implements AutoCloseable {
  private final HttpServer server;

  public IdentityServer() throws IOException {
    server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
    server.createContext("/post", this::answer);
    server.start();
  }

  /** The base URL that the app's Retrofit client takes. */
  public String url() {
    return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
  }

  private void answer(HttpExchange exchange) throws IOException {
    if (!"POST".equals(exchange.getRequestMethod())) {
      exchange.sendResponseHeaders(405, -1);
      exchange.close();
      return;
    }
    String form = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
    StringBuilder reply = new StringBuilder()
        .append("ver=").append(exchange.getRequestHeaders().getFirst("X-Version")).append("\r\n")
        .append("location=").append(exchange.getRequestHeaders().getFirst("x-location")).append("\r\n");
    for (String field : form.isEmpty() ? new String[0] : form.split("&")) {
      String[] nameValue = field.split("=", 2);
      reply.append(URLDecoder.decode(nameValue[0], StandardCharsets.UTF_8)).append('=')
          .append(nameValue.length > 1 ? URLDecoder.decode(nameValue[1], StandardCharsets.UTF_8) : "").append("\r\n");
    }
    byte[] body = reply.toString().getBytes(StandardCharsets.UTF_8);
    exchange.getResponseHeaders().set("Content-Type", "text/plain; charset=utf-8");
    exchange.sendResponseHeaders(200, body.length);
    try (OutputStream out = exchange.getResponseBody()) {
      out.write(body);
    }
  }

  @Override
  public void close() {
    server.stop(0);
  }
}
