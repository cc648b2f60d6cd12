/*
 * Handles the final step. It does not call next(), since no page follows, and answers with plain
 * text naming the absolute path of the file it wrote.
 */
package telnolor.http.modules.setup;

import gg.jte.TemplateEngine;

import jakarta.ws.rs.Consumes;
import jakarta.ws.rs.FormParam;
import jakarta.ws.rs.POST;
import jakarta.ws.rs.Path;
import jakarta.ws.rs.Produces;
import jakarta.ws.rs.core.MediaType;

import java.io.IOException;
import java.nio.file.Files;
import java.util.List;

/**
 * The wizard's last page: the configuration text, as the user reviewed it, is written to
 * etc/init.properties under the base directory.
 */
@Path("saveConfig")
public class SaveConfigHandler extends AbstractSetupHandler {

	private final java.nio.file.Path baseDirectory;

	public SaveConfigHandler(TemplateEngine engine, Config config, List<SetupHandler> pages, java.nio.file.Path baseDirectory) {
		super(engine, config, pages, "Saving configuration", "saveConfig");
		this.baseDirectory = baseDirectory;
	}

	@POST
	@Consumes(MediaType.APPLICATION_FORM_URLENCODED)
	@Produces(MediaType.TEXT_PLAIN)
	public String save(@FormParam("config") String text) throws IOException {
		java.nio.file.Path file = baseDirectory.resolve("etc").resolve("init.properties");
		// Creates the etc directory if needed. writeString then replaces any earlier file, writing
		// the posted text unchanged as UTF-8.
		Files.createDirectories(file.getParent());
		Files.writeString(file, text);
		return "Configuration saved to " + file.toAbsolutePath();
	}
}
