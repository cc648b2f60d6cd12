package telnolor.dashboard;

import gg.jte.html.HtmlInterceptor;
import gg.jte.html.HtmlTemplateOutput;

import jakarta.ws.rs.core.UriInfo;

import java.util.Map;

import telnolor.http.jaxrs.Page;

/**
 * Renders the links to every page of a list. Each link keeps the current request's query and
 * replaces only its page parameter, so a search stays in force while paging.
 */
public final class JtepaginationGenerated {
	public static final String JTE_NAME = "pagination.jte";
	public static void render(HtmlTemplateOutput jteOutput, HtmlInterceptor jteHtmlInterceptor, UriInfo uriInfo, Page<?> page) {
		// A list that fits on one page, including an empty list, gets no navigation at all.
		if (page.pages() <= 1) {
			return;
		}
		jteOutput.writeContent("\n<nav>\n    <ul class=\"pagination pagination-sm justify-content-center\">\n");
		for (int n = 1; n <= page.pages(); n++) {
			jteOutput.writeContent("        <li class=\"page-item");
			if (n == page.page()) {
				jteOutput.writeContent(" active");
			}
			jteOutput.writeContent("\"><a class=\"page-link\" href=\"");
			jteOutput.setContext("a", "href");
			// The request URI keeps every other query parameter; only page is replaced, so
			// users?query=ann&page=1 becomes users?query=ann&page=2.
			jteOutput.writeUserContent(uriInfo.getRequestUriBuilder().replaceQueryParam("page", n).build().toString());
			jteOutput.setContext("a", null);
			jteOutput.writeContent("\">");
			jteOutput.writeContent(String.valueOf(n));
			jteOutput.writeContent("</a></li>\n");
		}
		jteOutput.writeContent("    </ul>\n</nav>\n");
	}
	public static void renderMap(HtmlTemplateOutput jteOutput, HtmlInterceptor jteHtmlInterceptor, Map<String, Object> params) {
		render(jteOutput, jteHtmlInterceptor, (UriInfo)params.get("uriInfo"), (Page<?>)params.get("page"));
	}
}
