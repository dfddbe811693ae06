// Stand-in for the app's config and push servers (not in the project): a loopback HTTP server that answers every request
// with the status and body it is given and records the requests it received.
package standin.server;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class StandInServer {
	/** Each request received, as "METHOD /path?query body". */
	public final List<String> requests = new CopyOnWriteArrayList<>();
	public volatile int status = 200;
	public volatile String body = "";
	private final HttpServer server;

	/** Starts on the loopback address at a free port. */
	public StandInServer() throws IOException {
		server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
		server.createContext("/", exchange -> {
			String request = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
			requests.add(exchange.getRequestMethod() + " " + exchange.getRequestURI() + " " + request);
			byte[] answer = body.getBytes(StandardCharsets.UTF_8);
			exchange.sendResponseHeaders(status, answer.length == 0 ? -1 : answer.length);
			try (OutputStream out = exchange.getResponseBody()) {
				out.write(answer);
			}
		});
		server.start();
	}

	/** The URL of a path on this server, e.g. url("/new/kv.php"). */
	public String url(String path) {
		return "http://" + server.getAddress().getAddress().getHostAddress() + ":" + server.getAddress().getPort() + path;
	}

	public void stop() {
		server.stop(0);
	}
}
