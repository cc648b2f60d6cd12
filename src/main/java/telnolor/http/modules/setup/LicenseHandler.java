/*
 * Handles the license step. Without ACS, the posted name is ignored and the wizard moves on. With
 * ACS, a blank or whitespace-only name sends the user back to this page and nothing is stored.
 */
package telnolor.http.modules.setup;

import gg.jte.TemplateEngine;

import jakarta.ws.rs.Consumes;
import jakarta.ws.rs.FormParam;
import jakarta.ws.rs.GET;
import jakarta.ws.rs.NotFoundException;
import jakarta.ws.rs.POST;
import jakarta.ws.rs.Path;
import jakarta.ws.rs.Produces;
import jakarta.ws.rs.core.MediaType;
import jakarta.ws.rs.core.Response;

import java.io.File;
import java.util.List;

/**
 * The wizard's license page; a name is required only where the installation contains ACS.
 */
@Path("license")
public class LicenseHandler extends AbstractSetupHandler {

	public LicenseHandler(TemplateEngine engine, Config config, List<SetupHandler> pages) {
		super(engine, config, pages, "License", "license");
	}

	@POST
	@Consumes(MediaType.APPLICATION_FORM_URLENCODED)
	public Response save(@FormParam("companyName") String companyName) {
		if (config.installationContainsACS()) {
			if (companyName == null || companyName.trim().isEmpty()) {
				return seeOther(this);
			}
			// The name is stored untrimmed; only the blank check trims it.
			config.setCompanyName(companyName);
		}
		return next();
	}

	@GET
	@Path("agpl.html")
	@Produces(MediaType.TEXT_HTML)
	public File agpl() {
		// A relative File resolves against the process's working directory, not the base directory
		// given to start. Anything but a regular file answers 404.
		File license = new File("License.html");
		if (!license.isFile()) {
			throw new NotFoundException();
		}
		return license;
	}
}
