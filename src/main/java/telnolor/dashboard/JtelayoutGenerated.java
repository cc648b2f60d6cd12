/*
 * Writes the dashboard's whole HTML page in one pass: fixed markup goes out as is, the base URL
 * and the users link are written as escaped attribute values, and the page's own content goes into
 * the main element between the sidebar and the closing script. The users link is marked active
 * only when the request path equals that link's path. renderMap takes the same values from a map
 * by name, which is how the template engine calls this class.
 */
package telnolor.dashboard;

import gg.jte.html.HtmlContent;
import gg.jte.html.HtmlInterceptor;
import gg.jte.html.HtmlTemplateOutput;

import jakarta.servlet.http.HttpServletRequest;
import jakarta.ws.rs.core.SecurityContext;
import jakarta.ws.rs.core.UriInfo;

import java.net.URI;
import java.util.Map;

import telnolor.http.modules.dashboard.UsersHandler;

/**
 * Renders the whole dashboard page around the content of a page: the head with Bootstrap, the
 * left sidebar with the configuration categories, then the content.
 */
public final class JtelayoutGenerated {
	public static final String JTE_NAME = "layout.jte";
	public static void render(HtmlTemplateOutput jteOutput, HtmlInterceptor jteHtmlInterceptor, SecurityContext securityContext, UriInfo uriInfo, HttpServletRequest request, HtmlContent content) {
		jteOutput.writeContent("<!DOCTYPE html>\n<html lang=\"en\">\n<head>\n    <meta charset=\"utf-8\">\n    <meta name=\"viewport\" content=\"width=device-width, initial-scale=1\">\n    <title>Telnolor XMPP Server</title>\n    <link rel=\"stylesheet\" href=\"/webjars/bootstrap/5.3.3/css/bootstrap.min.css\">\n</head>\n<body class=\"bg-light\">\n<div class=\"container-fluid\">\n    <div class=\"row flex-nowrap\">\n        <nav class=\"col-auto min-vh-100 bg-dark p-3\">\n            <a class=\"navbar-brand text-white fs-5 d-block mb-3\" href=\"");
		// Setting the href context lets jte escape the URL for that attribute. The context is set
		// back to null once the value is written.
		jteOutput.setContext("a", "href");
		jteOutput.writeUserContent(uriInfo.getBaseUri().toString());
		jteOutput.setContext("a", null);
		jteOutput.writeContent("\">Telnolor XMPP Server</a>\n            <ul class=\"nav nav-pills flex-column\">\n                <li class=\"nav-item\">\n                    <a class=\"nav-link text-white");
		// The link is active while the request is for the very page it leads to.
		URI usersUrl = uriInfo.getBaseUriBuilder().path(UsersHandler.class, "index").build();
		// getRequestURI holds no query string, so /dashboard/users?page=2 still marks the link
		// active. A path that differs only by a trailing slash does not.
		if (usersUrl.getRawPath().equals(request.getRequestURI())) {
			jteOutput.writeContent(" active");
		}
		jteOutput.writeContent("\" href=\"");
		jteOutput.setContext("a", "href");
		jteOutput.writeUserContent(usersUrl.toString());
		jteOutput.setContext("a", null);
		jteOutput.writeContent("\">Users</a>\n                </li>\n            </ul>\n        </nav>\n        <main class=\"col p-0\">\n");
		// The page's own body is written here, inside main, so every dashboard page shares the
		// sidebar, the head and the Bootstrap script.
		content.writeTo(jteOutput);
		jteOutput.writeContent("\n        </main>\n    </div>\n</div>\n<script src=\"/webjars/bootstrap/5.3.3/js/bootstrap.bundle.min.js\"></script>\n</body>\n</html>\n");
	}
	public static void renderMap(HtmlTemplateOutput jteOutput, HtmlInterceptor jteHtmlInterceptor, Map<String, Object> params) {
		render(jteOutput, jteHtmlInterceptor, (SecurityContext)params.get("securityContext"), (UriInfo)params.get("uriInfo"), (HttpServletRequest)params.get("request"), (HtmlContent)params.get("content"));
	}
}
