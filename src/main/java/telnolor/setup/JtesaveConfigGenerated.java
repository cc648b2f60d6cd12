/*
 * Renders the step that shows the configuration built during setup in an editable textarea inside
 * a POST form, wrapped by JtelayoutGenerated.render; renderMap takes config, pages and currentPage
 * from a map and calls render.
 */
package telnolor.setup;

import java.util.List;
import java.util.Map;

import telnolor.http.modules.setup.Config;
import telnolor.http.modules.setup.SetupHandler;

public final class JtesaveConfigGenerated {
	public static final String JTE_NAME = "saveConfig.jte";
	public static final int[] JTE_LINE_INFO = {0,0,1,2,3,4,4,4,7,7,7,14,14,14,22,22,22,22,22,4,5,6,6,6,6};
	public static void render(gg.jte.html.HtmlTemplateOutput jteOutput, gg.jte.html.HtmlInterceptor jteHtmlInterceptor, Config config, List<SetupHandler> pages, SetupHandler currentPage) {
		JtelayoutGenerated.render(jteOutput, jteHtmlInterceptor, pages, currentPage, new gg.jte.html.HtmlContent() {
			@Override
			public void writeTo(gg.jte.html.HtmlTemplateOutput jteOutput) {
				// The textarea is named config, so whatever text it holds when Save is pressed,
				// edited or not, is posted back under that name.
				jteOutput.writeContent("\n<form class=\"form-horizontal\" method='POST'>\n    <div class=\"card mt-3\">\n        <h4 class=\"card-header p-3\">Installation of Telnolor XMPP Server is almost finished</h4>\n        <div class=\"card-body\">\n            <div class=\"mb-3\">\n                <label class=\"col-form-label\" for='config'>Configuration created during installation:</label>\n                <textarea class=\"form-control\" name='config' rows='20' cols='80'>");
				// Setting the textarea context before writing config.getAsDsl() as user content
				// lets the output handle the text as textarea content rather than markup; the
				// context is not reset, as only static text follows.
				jteOutput.setContext("textarea", null);
				jteOutput.writeUserContent(config.getAsDsl());
				jteOutput.writeContent("</textarea>\n            </div>\n        </div>\n    </div>\n    <div class=\"m-3\">\n        <button class=\"btn btn-secondary\" name=\"submit\" type=\"next\">Save</button>\n    </div>\n</form>\n");
			}
		});
	}
	public static void renderMap(gg.jte.html.HtmlTemplateOutput jteOutput, gg.jte.html.HtmlInterceptor jteHtmlInterceptor, Map<String, Object> params) {
		Config config = (Config)params.get("config");
		List<SetupHandler> pages = (List<SetupHandler>)params.get("pages");
		SetupHandler currentPage = (SetupHandler)params.get("currentPage");
		render(jteOutput, jteHtmlInterceptor, config, pages, currentPage);
	}
}
