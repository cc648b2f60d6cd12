/*
 * Renders the license step of a multi-page setup flow as an HTML form. render passes pages and
 * currentPage to JtelayoutGenerated.render along with an anonymous HtmlContent whose writeTo
 * writes this step's body, and the captured Config is read only inside writeTo.
 * config.installationContainsACS() chooses between a trial-license text with a company-name field
 * and a short open-source notice. renderMap takes the same three arguments out of a map by key and
 * calls render.
 */
package telnolor.setup;

import gg.jte.runtime.TemplateUtils;

import java.util.List;
import java.util.Map;

import telnolor.http.modules.setup.Config;
import telnolor.http.modules.setup.SetupHandler;

public final class JtelicenseGenerated {
	public static final String JTE_NAME = "license.jte";
	public static final int[] JTE_LINE_INFO = {0,0,1,2,3,3,3,6,6,6,10,10,19,19,19,19,19,19,19,19,19,21,21,23,23,30,30,30,30,30,3,4,5,5,5,5};
	/**
	 * Writes nothing itself: the body reaches the output only when the layout calls writeTo on the
	 * content object passed here.
	 */
	public static void render(gg.jte.html.HtmlTemplateOutput jteOutput, gg.jte.html.HtmlInterceptor jteHtmlInterceptor, Config config, List<SetupHandler> pages, SetupHandler currentPage) {
		JtelayoutGenerated.render(jteOutput, jteHtmlInterceptor, pages, currentPage, new gg.jte.html.HtmlContent() {
			@Override
			public void writeTo(gg.jte.html.HtmlTemplateOutput jteOutput) {
				// With no action attribute, the form posts back to the page's own URL under HTML
				// rules.
				jteOutput.writeContent("\n<form class=\"form-horizontal\" method='POST'>\n    <div class=\"card mt-3\">\n        <div class=\"card-body\">\n            ");
				// True adds the trial text and a required companyName field; false shows only the
				// notice, so no companyName value is posted.
				if (config.installationContainsACS()) {
					jteOutput.writeContent("\n                <p>This installation package contains a free trial version of the Telnolor Advanced Clustering Strategy (&quot;ACS&quot;) software, which you as a licensee may use for the term of your agreement with Telnolor.</p>\n                <p>ACS is not open source software, it is Telnolor&#96;s proprietary software and constitutes the valuable intellectual property of Telnolor.</p>\n                <p>The free trial granted hereunder does not grant you the right to sublicense ACS to third parties, to copy ACS for third party use, or to use ACS in connection with production systems or for commercial purposes. ACS is provided free of charge for non-commercial testing and development purposes only. Any use of ACS other than for non-commercial testing and development purposes requires the purchase of a license from Telnolor.</p>\n                <p>If you activate the ACS software under this free trial, you should understand that it will send certain statistical information to Telnolor&#96;s servers on a regular basis. If ACS cannot access our servers to send this statistical information, it will stop working. If this occurs, please contact your Telnolor representative to resolve the issue and discuss upgrading to a full version of the ACS software. If ACS is installed but not activated, no statistical information will be sent to Telnolor&#96;s servers.</p>\n                <p>If you enjoy your free trial version of ACS, please contact your Telnolor representative to obtain a commercial license for the full version of the ACS software. The full commercial version of ACS does not send statistical information to Telnolor's servers.</p>\n                <p>By activating this free trial version of ACS you agree and accept that certain statistical information of yours (such as DNS domain names, host names, number of online users, number of cluster nodes, etc.) which may be considered confidential and proprietary, will be sent to Telnolor. You accept and confirm that such information, which may be considered confidential or proprietary, may be transferred to Telnolor&#96;s servers. You hereby consent to such transfer and waive any rights to this information. You also hereby agree that you will not pursue any remedy at law as a result of the information transfer.</p>\n                <div class=\"mb-3\">\n                    <label class=\"form-label\" for='companyName'>To confirm please enter your name or company name below</label>\n                    <input class=\"form-control\" type='text' size='40' name='companyName' required");
					// Prefills the stored company name; if isAttributeRendered rejects the value,
					// the whole value attribute is left out and the field starts empty.
					var __jte_html_attribute_0 = config.getCompanyName();
					if (TemplateUtils.isAttributeRendered(__jte_html_attribute_0)) {
						jteOutput.writeContent(" value='");
						// The input/value context tells the output where the user value sits, so
						// it can be handled as an attribute value; resetting it to null keeps
						// later writes from inheriting it.
						jteOutput.setContext("input", "value");
						jteOutput.writeUserContent(__jte_html_attribute_0);
						jteOutput.setContext("input", null);
						jteOutput.writeContent("'");
					}
					jteOutput.writeContent(" />\n                </div>\n            ");
				} else {
					jteOutput.writeContent("\n                <p>This installation package contains an open source version of Telnolor XMPP Server, which is available to you under the <a href=\"license/agpl.html\" target=\"_blank\">GNU Affero General Public License</a>.</p>\n            ");
				}
				// Shared closing markup for both branches. HTML treats a button whose type it does
				// not define as a submit button, so Next posts the form.
				jteOutput.writeContent("\n        </div>\n    </div>\n    <div class=\"m-3\">\n        <button class=\"btn btn-secondary\" name=\"submit\" type=\"next\">Next</button>\n    </div>\n</form>\n");
			}
		});
	}
	/**
	 * Looks up config, pages and currentPage by these exact keys, and a missing key passes null on
	 * to render. The Config and SetupHandler casts throw ClassCastException on a wrong type, but
	 * the List cast checks only that the value is a List, not what it holds.
	 */
	public static void renderMap(gg.jte.html.HtmlTemplateOutput jteOutput, gg.jte.html.HtmlInterceptor jteHtmlInterceptor, Map<String, Object> params) {
		Config config = (Config)params.get("config");
		List<SetupHandler> pages = (List<SetupHandler>)params.get("pages");
		SetupHandler currentPage = (SetupHandler)params.get("currentPage");
		render(jteOutput, jteHtmlInterceptor, config, pages, currentPage);
	}
}
