/*
 * Drives the users page over HTTP as a browser would, posting forms and following the links and
 * form actions found in the rendered HTML rather than building URLs itself. One server serves
 * every test, so accounts pile up. Each test therefore uses its own local parts and filters the
 * list by query to see only its own rows. HttpClient's default policy doesn't follow redirects, so
 * every action shows up as a 303 answer.
 */
package telnolor.http.modules.dashboard;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.client.j2se.BufferedImageLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import java.io.ByteArrayInputStream;
import java.net.http.HttpResponse;
import java.nio.file.Path;
import java.util.Base64;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import telnolor.http.TestServer;

class UsersHandlerTest {

	private static TestServer server;

	@BeforeAll
	static void start() throws Exception {
		// The server starts on a free port chosen through TestServer, and the wizard's base
		// directory is target.
		server = new TestServer(Path.of("target"));
	}

	@AfterAll
	static void stop() throws Exception {
		server.close();
	}

	private static void create(String localpart) throws Exception {
		var response = server.post("/dashboard/users/create", "localpart", localpart, "domain", "localhost", "password", "secret");
		assertEquals(303, response.statusCode());
		// The JID in the query has its @ encoded as %40.
		assertTrue(response.headers().firstValue("Location").orElseThrow().endsWith("/dashboard/users?query=" + localpart + "%40localhost"));
	}

	private static String list(String query) throws Exception {
		var page = server.get("/dashboard/users?query=" + query);
		assertEquals(200, page.statusCode());
		return page.body();
	}

	private static String link(String html, String regex) {
		Matcher matcher = Pattern.compile(regex).matcher(html);
		assertTrue(matcher.find(), regex);
		// jte escapes & as &amp; inside attributes. Undoing that gives a URL that can be requested
		// again.
		return matcher.group(1).replace("&amp;", "&");
	}

	@Test
	void addedUsersAreListedAsActive() throws Exception {
		create("ann");
		create("anna");
		// The query ann also matches anna, so both rows appear, in sorted order.
		String html = list("ann");
		assertTrue(html.matches("(?s).*<td>ann@localhost</td>\\s*<td>\\s*<i[^>]*></i>Active.*<td>anna@localhost</td>\\s*<td>\\s*<i[^>]*></i>Active.*"));
	}

	@Test
	void searchNarrowsTheList() throws Exception {
		create("searched");
		create("other");
		String html = list("search");
		assertTrue(html.contains("<td>searched@localhost</td>"));
		assertFalse(html.contains("<td>other@localhost</td>"));
	}

	@Test
	void theSecondPageShowsTheRest() throws Exception {
		// This creates twelve accounts, paged10 to paged21. Two-digit numbers keep string order
		// equal to numeric order, so the first page of ten ends with paged19 and the second page
		// holds paged20 and paged21.
		for (int i = 10; i < 22; i++) {
			create("paged" + i);
		}
		String first = list("paged");
		assertTrue(first.contains("<td>paged19@localhost</td>"));
		assertFalse(first.contains("<td>paged20@localhost</td>"));
		// The page 2 link keeps query=paged from the current request, so the second page stays
		// filtered.
		String second = server.get(link(first, "href=\"([^\"]*page=2[^\"]*)\"")).body();
		assertTrue(second.contains("<td>paged20@localhost</td>"));
		assertTrue(second.contains("<td>paged21@localhost</td>"));
		assertFalse(second.contains("<td>paged19@localhost</td>"));
	}

	@Test
	void disableThenEnableThroughTheShownLinks() throws Exception {
		create("toggled");
		// Follows the Disable link found in the account's row. The account's new state is then
		// checked through the list.
		var disabled = server.get(link(list("toggled"), "href=\"([^\"]*)\"><i class=\"bi bi-person-fill-lock me-2\"></i>Disable"));
		assertEquals(303, disabled.statusCode());
		String html = list("toggled");
		assertTrue(html.contains("</i>Disable\n"));
		assertEquals(303, server.get(link(html, "href=\"([^\"]*)\"><i class=\"bi bi-person-fill-check me-2\"></i>Enable")).statusCode());
		assertTrue(list("toggled").contains("</i>Active"));
	}

	@Test
	void changePasswordNeedsTwoEqualValues() throws Exception {
		create("changed");
		// The change-password form's action is taken from the page. Mismatched values answer 400
		// and equal ones answer 303.
		String action = link(list("changed"), "action=\"([^\"]*/password[^\"]*)\"");
		assertEquals(400, server.post(action, "password", "one", "password-confirm", "two").statusCode());
		assertEquals(303, server.post(action, "password", "new", "password-confirm", "new").statusCode());
	}

	@Test
	void deleteRemovesTheAccount() throws Exception {
		create("deleted");
		String action = link(list("deleted"), "action=\"([^\"]*/delete[^\"]*)\"");
		assertEquals(303, server.post(action).statusCode());
		assertFalse(list("deleted").contains("<td>deleted@localhost</td>"));
		// Deleting the same account again answers 404, since existing no longer finds it.
		assertEquals(404, server.post(action).statusCode());
	}

	@Test
	void qrCodeCarriesANewTokenAndTheJid() throws Exception {
		create("scanned");
		String url = link(list("scanned"), "action=\"([^\"]*/qrCode)\"");
		HttpResponse<byte[]> response = server.post(url, HttpResponse.BodyHandlers.ofByteArray());
		assertEquals(200, response.statusCode());
		assertEquals("image/png", response.headers().firstValue("Content-Type").orElseThrow());
		var image = ImageIO.read(new ByteArrayInputStream(response.body()));
		String text = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(new BufferedImageLuminanceSource(image)))).getText();
		assertTrue(text.endsWith("scanned@localhost"));
		// Cutting the known JID off the end leaves the token, which must decode to 32 bytes.
		assertEquals(32, Base64.getDecoder().decode(text.substring(0, text.length() - "scanned@localhost".length())).length);
	}

	@Test
	void rejectsWhatCantBeCreatedOrFound() throws Exception {
		assertEquals(400, server.post("/dashboard/users/create", "localpart", "", "domain", "localhost", "password", "secret").statusCode());
		// example.net isn't among the configured domains, which default to localhost, so the
		// answer is 400.
		assertEquals(400, server.post("/dashboard/users/create", "localpart", "foreign", "domain", "example.net", "password", "secret").statusCode());
		create("twice");
		assertEquals(409, server.post("/dashboard/users/create", "localpart", "twice", "domain", "localhost", "password", "other").statusCode());
		// This account was never created, so changing its status answers 404.
		assertEquals(404, server.get("/dashboard/users/nobody@localhost/accountStatus/disabled").statusCode());
	}
}
