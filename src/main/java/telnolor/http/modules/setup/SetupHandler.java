package telnolor.http.modules.setup;

/**
 * A page of the setup wizard, as the wizard's layout lists it: its title, and its path relative to
 * the setup base.
 */
public interface SetupHandler {

	String getTitle();

	/**
	 * Serves as the sidebar link, the redirect target and the template name without .jte.
	 */
	String getPath();
}
