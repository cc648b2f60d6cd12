/*
 * Renders the dashboard landing page into the given output: a leading newline, then the shared
 * layout with a fixed welcome block as its body, then a trailing newline.
 */
package telnolor.dashboard;

import gg.jte.html.HtmlContent;
import gg.jte.html.HtmlInterceptor;
import gg.jte.html.HtmlTemplateOutput;

import jakarta.ws.rs.core.SecurityContext;
import jakarta.ws.rs.core.UriInfo;

import java.util.Map;

import jakarta.servlet.http.HttpServletRequest;

public final class JteindexGenerated {
	public static final String JTE_NAME = "index.jte";
	public static final int[] JTE_LINE_INFO = {0,0,1,2,3,3,3,7,7,7,7,13,13,13,14,14,14,3,4,5,5,5,5};
	public static void render(HtmlTemplateOutput jteOutput, HtmlInterceptor jteHtmlInterceptor, SecurityContext securityContext, UriInfo uriInfo, HttpServletRequest request) {
		jteOutput.writeContent("\n");
		// The body is wrapped in an HtmlContent whose writeTo writes to the output object it
		// receives. Its markup holds no user values, so it goes out through writeContent with no
		// escaping context.
		JtelayoutGenerated.render(jteOutput, jteHtmlInterceptor, securityContext, uriInfo, request, new HtmlContent()  {
			@Override
			public void writeTo(HtmlTemplateOutput jteOutput) {
				jteOutput.writeContent("\n    <div class=\"text-center py-4 mx-auto w-75\">\n        <h1 class=\"text-secondary\">Dashboard</h1>\n        <h4 class=\"text-secondary\">Welcome to Telnolor XMPP Server dashboard.</h4>\n        <p class=\"text-secondary small py-5\">Main configuration categories are located on the left sidebar.<br/>After selecting each of them, values and operations related to each category will appear.</p>\n    </div>\n");
			}
		});
		jteOutput.writeContent("\n");
	}
	/**
	 * Each argument is looked up by name and cast. A missing key passes null for that argument,
	 * and a value of the wrong type throws ClassCastException.
	 */
	public static void renderMap(HtmlTemplateOutput jteOutput, HtmlInterceptor jteHtmlInterceptor, Map<String, Object> params) {
		render(jteOutput, jteHtmlInterceptor, (SecurityContext)params.get("securityContext"), (UriInfo)params.get("uriInfo"), (HttpServletRequest)params.get("request"));
	}
}
