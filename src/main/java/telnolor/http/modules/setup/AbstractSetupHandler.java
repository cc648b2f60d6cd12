/*
 * Holds what every wizard page shares: the title and path it reports to the layout, the shared
 * Config, and the list of all pages, whose order is the wizard's order. page() renders the
 * template named after the path, for example license.jte, passing the config, the page list and
 * this handler as currentPage.
 */
package telnolor.http.modules.setup;

import gg.jte.TemplateEngine;
import gg.jte.output.StringOutput;

import jakarta.ws.rs.GET;
import jakarta.ws.rs.Produces;
import jakarta.ws.rs.core.MediaType;
import jakarta.ws.rs.core.Response;

import java.net.URI;
import java.util.List;
import java.util.Map;

/**
 * A wizard page whose GET renders the template named like its path, and whose POST goes on to the
 * page after it in the wizard's list.
 */
public abstract class AbstractSetupHandler implements SetupHandler {

	protected final Config config;
	private final TemplateEngine engine;
	private final List<SetupHandler> pages;
	private final String title;
	private final String path;

	protected AbstractSetupHandler(TemplateEngine engine, Config config, List<SetupHandler> pages, String title, String path) {
		this.engine = engine;
		this.config = config;
		this.pages = pages;
		this.title = title;
		this.path = path;
	}

	@Override
	public String getTitle() {
		return title;
	}

	@Override
	public String getPath() {
		return path;
	}

	@GET
	@Produces(MediaType.TEXT_HTML)
	public String page() {
		StringOutput output = new StringOutput();
		engine.render(path + ".jte", Map.of("config", config, "pages", pages, "currentPage", this), output);
		return output.toString();
	}

	protected Response seeOther(SetupHandler page) {
		// JAX-RS resolves a relative Location against the application's base URI, so "security"
		// becomes the setup base followed by security.
		return Response.seeOther(URI.create(page.getPath())).build();
	}

	protected Response next() {
		// The next page is found by position in the shared list. Only pages with a successor may
		// call this: on the last page, index + 1 equals the size and get throws.
		return seeOther(pages.get(pages.indexOf(this) + 1));
	}
}
