package telnolor.http;

import java.net.URI;
import java.net.URLEncoder;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.server.ServerConnector;

/** The whole program started through Main on a free port, and requests to it as a browser makes them. */
public class TestServer implements AutoCloseable {

	private final Server server;
	/**
	 * A default client does not follow redirects, so tests see the 303 responses themselves.
	 */
	private final HttpClient client = HttpClient.newHttpClient();
	private final String base;

	/** The setup wizard saves its configuration under the base directory. */
	public TestServer(Path baseDirectory) throws Exception {
		// Port 0 lets the system pick a free port, which is read back from the first connector.
		server = Main.start(0, baseDirectory);
		base = "http://localhost:" + ((ServerConnector) server.getConnectors()[0]).getLocalPort();
	}

	public HttpResponse<String> get(String url) throws Exception {
		return client.send(HttpRequest.newBuilder(uri(url)).build(), HttpResponse.BodyHandlers.ofString());
	}

	/** Posts the fields, given as name, value, name, value..., as an HTML form does. */
	public <T> HttpResponse<T> post(String url, HttpResponse.BodyHandler<T> bodyHandler, String... fields) throws Exception {
		List<String> pairs = new ArrayList<>();
		// fields must come in pairs; an odd count throws ArrayIndexOutOfBoundsException.
		for (int i = 0; i < fields.length; i += 2) {
			pairs.add(URLEncoder.encode(fields[i], StandardCharsets.UTF_8) + "=" + URLEncoder.encode(fields[i + 1], StandardCharsets.UTF_8));
		}
		HttpRequest request = HttpRequest.newBuilder(uri(url))
				.header("Content-Type", "application/x-www-form-urlencoded")
				.POST(HttpRequest.BodyPublishers.ofString(String.join("&", pairs)))
				.build();
		return client.send(request, bodyHandler);
	}

	public HttpResponse<String> post(String url, String... fields) throws Exception {
		return post(url, HttpResponse.BodyHandlers.ofString(), fields);
	}

	private URI uri(String url) {
		// Links read from pages are already absolute and are used as they are; any other path is
		// sent to this server.
		return URI.create(url.startsWith("http") ? url : base + url);
	}

	@Override
	public void close() throws Exception {
		server.stop();
	}
}
