/*
 * Answers GET on the dashboard root with the index template rendered to a string.
 */
package telnolor.http.modules.dashboard;

import gg.jte.TemplateEngine;
import gg.jte.output.StringOutput;

import jakarta.servlet.http.HttpServletRequest;
import jakarta.ws.rs.GET;
import jakarta.ws.rs.Path;
import jakarta.ws.rs.Produces;
import jakarta.ws.rs.core.Context;
import jakarta.ws.rs.core.MediaType;
import jakarta.ws.rs.core.SecurityContext;
import jakarta.ws.rs.core.UriInfo;

import java.util.Map;

/**
 * The dashboard's landing page.
 */
@Path("/")
public class DashboardHandler {

	private final TemplateEngine engine;

	public DashboardHandler(TemplateEngine engine) {
		this.engine = engine;
	}

	@GET
	@Produces(MediaType.TEXT_HTML)
	public String index(@Context SecurityContext securityContext, @Context UriInfo uriInfo, @Context HttpServletRequest request) {
		StringOutput output = new StringOutput();
		// These three values are the ones the dashboard layout takes by name. Map.of rejects null
		// values, so all three must be injected.
		engine.render("index.jte", Map.of("securityContext", securityContext, "uriInfo", uriInfo, "request", request), output);
		return output.toString();
	}
}
