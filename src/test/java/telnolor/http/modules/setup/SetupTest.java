/*
 * Drives the setup pages through a TestServer rooted in each test's temporary directory: license
 * redirects to security, posted credentials reappear escaped on the form and in the review text,
 * and saveConfig writes posted text to etc/init.properties.
 */
package telnolor.http.modules.setup;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import telnolor.http.TestServer;

class SetupTest {

	/**
	 * JUnit gives each test a new empty directory, so a written config never carries into another
	 * test.
	 */
	@TempDir
	Path baseDirectory;

	@Test
	void licenseShowsTheAgplNoticeAndGoesOnToSecurity() throws Exception {
		try (TestServer server = new TestServer(baseDirectory)) {
			String page = server.get("/setup/license").body();
			assertTrue(page.contains("<title>Telnolor XMPP Server: Setup: License</title>"));
			assertTrue(page.contains("GNU Affero General Public License"));
			assertFalse(page.contains("name='companyName'"));
			var next = server.post("/setup/license");
			assertEquals(303, next.statusCode());
			assertTrue(next.headers().firstValue("Location").orElseThrow().endsWith("/setup/security"));
		}
	}

	@Test
	void securityKeepsTheCredentialsAndReviewShowsThemEscaped() throws Exception {
		try (TestServer server = new TestServer(baseDirectory)) {
			// The apostrophe and backslash test escaping in both the HTML attribute and the quoted
			// config text.
			var next = server.post("/setup/security", "username", "o'admin", "password", "p\\w");
			assertEquals(303, next.statusCode());
			assertTrue(next.headers().firstValue("Location").orElseThrow().endsWith("/setup/saveConfig"));
			assertTrue(server.get("/setup/security").body().contains("name=\"username\" type=\"text\" size=\"30\" value=\"o&#39;admin\""));
			String review = server.get("/setup/saveConfig").body();
			// In the review text a quote becomes \' and a backslash becomes \\; this Java literal
			// doubles each backslash again.
			assertTrue(review.contains("setup () {\n    username = 'o\\'admin'\n    password = 'p\\\\w'\n}\n</textarea>"));
		}
	}

	@Test
	void saveConfigWritesThePostedText() throws Exception {
		try (TestServer server = new TestServer(baseDirectory)) {
			// CRLF endings show the file keeps the posted characters exactly, with no line-ending
			// conversion.
			String text = "setup () {\r\n    username = 'admin'\r\n}\r\n";
			var saved = server.post("/setup/saveConfig", "config", text);
			assertEquals(200, saved.statusCode());
			Path file = baseDirectory.resolve("etc/init.properties");
			assertTrue(saved.body().contains(file.toString()));
			assertEquals(text, Files.readString(file));
		}
	}
}
