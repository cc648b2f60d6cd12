/*
 * Writes the wizard's whole HTML page: the current page's title in the head, a sidebar link for
 * every page in the shared list in its order, and the page content inside main. Titles and paths
 * are written escaped. renderMap reads the three values from the map by name, as the wizard's
 * pages put them there.
 */
package telnolor.setup;

import java.util.List;
import java.util.Map;

import telnolor.http.modules.setup.SetupHandler;

/**
 * Renders the whole setup wizard page around the content of a page: the head with Bootstrap, a
 * sidebar listing every wizard page with the current one marked, then the content.
 */
public final class JtelayoutGenerated {
	public static final String JTE_NAME = "layout.jte";
	public static void render(gg.jte.html.HtmlTemplateOutput jteOutput, gg.jte.html.HtmlInterceptor jteHtmlInterceptor, List<SetupHandler> pages, SetupHandler currentPage, gg.jte.html.HtmlContent content) {
		jteOutput.writeContent("<!DOCTYPE html>\n<html lang=\"en\">\n<head>\n    <meta charset=\"utf-8\">\n    <meta name=\"viewport\" content=\"width=device-width, initial-scale=1\">\n    <title>Telnolor XMPP Server: Setup: ");
		// The current page's title is written inside the title element, escaped for that element.
		jteOutput.setContext("title", null);
		jteOutput.writeUserContent(currentPage.getTitle());
		jteOutput.writeContent("</title>\n    <link rel=\"stylesheet\" href=\"/webjars/bootstrap/5.3.3/css/bootstrap.min.css\">\n</head>\n<body class=\"bg-light\">\n<div class=\"container-fluid\">\n    <div class=\"row flex-nowrap\">\n        <nav class=\"col-auto min-vh-100 bg-dark p-3\">\n            <span class=\"navbar-brand text-white fs-5 d-block mb-3\">Telnolor XMPP Server: Setup</span>\n            <ul class=\"nav nav-pills flex-column\">\n");
		for (var page : pages) {
			jteOutput.writeContent("                <li class=\"nav-item\"><a class=\"nav-link text-white");
			// Pages are compared by identity. currentPage is the handler doing the rendering and
			// the list holds those same instances, so exactly one link is active.
			if (page == currentPage) {
				jteOutput.writeContent(" active");
			}
			jteOutput.writeContent("\" href=\"");
			jteOutput.setContext("a", "href");
			// The path is relative, so the browser resolves it against the current URL: from
			// /setup/security, license leads to /setup/license.
			jteOutput.writeUserContent(page.getPath());
			jteOutput.setContext("a", null);
			jteOutput.writeContent("\">");
			jteOutput.writeUserContent(page.getTitle());
			jteOutput.writeContent("</a></li>\n");
		}
		jteOutput.writeContent("            </ul>\n        </nav>\n        <main class=\"col\">\n");
		content.writeTo(jteOutput);
		jteOutput.writeContent("\n        </main>\n    </div>\n</div>\n<script src=\"/webjars/bootstrap/5.3.3/js/bootstrap.bundle.min.js\"></script>\n</body>\n</html>\n");
	}
	public static void renderMap(gg.jte.html.HtmlTemplateOutput jteOutput, gg.jte.html.HtmlInterceptor jteHtmlInterceptor, Map<String, Object> params) {
		List<SetupHandler> pages = (List<SetupHandler>)params.get("pages");
		SetupHandler currentPage = (SetupHandler)params.get("currentPage");
		gg.jte.html.HtmlContent content = (gg.jte.html.HtmlContent)params.get("content");
		render(jteOutput, jteHtmlInterceptor, pages, currentPage, content);
	}
}
