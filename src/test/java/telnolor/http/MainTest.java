/*
 * Starts the whole program and checks three things: the dashboard root comes back as HTML inside
 * the layout, the Users link is absolute with whatever port was chosen, and Bootstrap is served
 * from the webjars path.
 */
package telnolor.http;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;

import org.junit.jupiter.api.Test;

class MainTest {

	@Test
	void servesTheDashboardInsideTheLayoutWithBootstrap() throws Exception {
		try (TestServer server = new TestServer(Path.of("target"))) {
			var page = server.get("/dashboard/");
			assertEquals(200, page.statusCode());
			assertTrue(page.headers().firstValue("Content-Type").orElse("").startsWith("text/html"));
			assertTrue(page.body().contains("<title>Telnolor XMPP Server</title>"));
			assertTrue(page.body().contains("Welcome to Telnolor XMPP Server dashboard."));
			assertTrue(page.body().matches("(?s).*href=\"http://localhost:\\d+/dashboard/users\">Users</a>.*"));

			assertEquals(200, server.get("/webjars/bootstrap/5.3.3/css/bootstrap.min.css").statusCode());
		}
	}
}
