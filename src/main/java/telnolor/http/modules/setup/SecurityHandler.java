/*
 * Stores the posted user name and password in the shared Config as given, then moves on to the
 * next page. Null or empty values are later left out by getAsDsl.
 */
package telnolor.http.modules.setup;

import gg.jte.TemplateEngine;

import jakarta.ws.rs.Consumes;
import jakarta.ws.rs.FormParam;
import jakarta.ws.rs.POST;
import jakarta.ws.rs.Path;
import jakarta.ws.rs.core.MediaType;
import jakarta.ws.rs.core.Response;

import java.util.List;

/**
 * The wizard's page for the setup credentials used when the database can't be reached.
 */
@Path("security")
public class SecurityHandler extends AbstractSetupHandler {

	public SecurityHandler(TemplateEngine engine, Config config, List<SetupHandler> pages) {
		super(engine, config, pages, "Setup security", "security");
	}

	@POST
	@Consumes(MediaType.APPLICATION_FORM_URLENCODED)
	public Response save(@FormParam("username") String username, @FormParam("password") String password) {
		config.setSetupUser(username);
		config.setSetupPassword(password);
		return next();
	}
}
