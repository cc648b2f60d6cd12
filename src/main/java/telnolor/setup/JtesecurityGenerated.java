/*
 * Renders the step that collects a fallback username and password for setup access, as a POST form
 * wrapped by JtelayoutGenerated.render. Both fields are prefilled from Config with the same
 * pattern: read the value, add a value attribute only if isAttributeRendered accepts it, and write
 * it as user content under the input/value context before clearing that context. renderMap takes
 * config, pages and currentPage from a map and calls render.
 */
package telnolor.setup;

import gg.jte.runtime.TemplateUtils;

import java.util.List;
import java.util.Map;

import telnolor.http.modules.setup.Config;
import telnolor.http.modules.setup.SetupHandler;

public final class JtesecurityGenerated {
	public static final String JTE_NAME = "security.jte";
	public static final int[] JTE_LINE_INFO = {0,0,1,2,3,4,4,4,7,7,7,20,20,20,20,20,20,20,20,20,26,26,26,26,26,26,26,26,26,35,35,35,35,35,4,5,6,6,6,6};
	public static void render(gg.jte.html.HtmlTemplateOutput jteOutput, gg.jte.html.HtmlInterceptor jteHtmlInterceptor, Config config, List<SetupHandler> pages, SetupHandler currentPage) {
		JtelayoutGenerated.render(jteOutput, jteHtmlInterceptor, pages, currentPage, new gg.jte.html.HtmlContent() {
			@Override
			public void writeTo(gg.jte.html.HtmlTemplateOutput jteOutput) {
				// The text tells the user that blank fields leave setup reachable only through
				// database authentication; the form itself enforces nothing, since neither field
				// is required and empty input is posted as is.
				jteOutput.writeContent("\n<form class=\"form-horizontal\" method='POST'>\n    <div class=\"card mt-3\">\n        <h4 class=\"card-header p-3\">Security of setup</h4>\n        <div class=\"card-body\">\n            <div class=\"row mb-3\">\n                <p>By default Telnolor XMPP Server is configured to allow access to this setup page only user authorized by JID and password listed as admins.</p>\n                <p>However in rare conditions it may be impossible to access database for authentication. In this case we use separate admin credentials stored in <i>etc/init.properties</i> file.</p>\n                <p>Please enter username and password you wish to use in this situation. If you leave it blank, setup will be inaccessible without connection to database.</p>\n            </div>\n            <div class=\"row mb-3\">\n                <label class=\"col-sm-3 col-form-label\" for=\"username\">Username</label>\n                <div class=\"col-sm-9\">\n                    <input class=\"form-control\" name=\"username\" type=\"text\" size=\"30\"");
				var __jte_html_attribute_0 = config.getSetupUser();
				if (TemplateUtils.isAttributeRendered(__jte_html_attribute_0)) {
					jteOutput.writeContent(" value=\"");
					jteOutput.setContext("input", "value");
					jteOutput.writeUserContent(__jte_html_attribute_0);
					jteOutput.setContext("input", null);
					jteOutput.writeContent("\"");
				}
				jteOutput.writeContent(" />\n                </div>\n            </div>\n            <div class=\"row mb-3\">\n                <label class=\"col-sm-3 col-form-label\" for=\"password\">Password</label>\n                <div class=\"col-sm-9\">\n                    <input class=\"form-control\" name=\"password\" type=\"password\" size=\"30\"");
				// The stored password is written back into the password input's value, so on a
				// revisit the field shows masked by the browser and is resubmitted unchanged
				// unless edited.
				var __jte_html_attribute_1 = config.getSetupPassword();
				if (TemplateUtils.isAttributeRendered(__jte_html_attribute_1)) {
					jteOutput.writeContent(" value=\"");
					jteOutput.setContext("input", "value");
					jteOutput.writeUserContent(__jte_html_attribute_1);
					jteOutput.setContext("input", null);
					jteOutput.writeContent("\"");
				}
				jteOutput.writeContent("/>\n                </div>\n            </div>\n        </div>\n    </div>\n    <div class=\"m-3\">\n        <button class=\"btn btn-secondary\" name=\"submit\" type=\"next\">Next</button>\n    </div>\n</form>\n");
			}
		});
	}
	/**
	 * Same key lookup as the other steps: a missing key yields null, the Config and SetupHandler
	 * casts check their types, and the List cast checks only that the value is a List.
	 */
	public static void renderMap(gg.jte.html.HtmlTemplateOutput jteOutput, gg.jte.html.HtmlInterceptor jteHtmlInterceptor, Map<String, Object> params) {
		Config config = (Config)params.get("config");
		List<SetupHandler> pages = (List<SetupHandler>)params.get("pages");
		SetupHandler currentPage = (SetupHandler)params.get("currentPage");
		render(jteOutput, jteHtmlInterceptor, config, pages, currentPage);
	}
}
