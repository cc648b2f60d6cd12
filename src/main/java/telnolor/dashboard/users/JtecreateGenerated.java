/*
 * Writes the add-user modal: a form whose action is the URL of the createUser resource method, a
 * text field for the local part, a select with one option per configured domain, and a password
 * field. The field names localpart, domain and password must match the form parameters that
 * createUser reads. Renaming localpart or password leaves that parameter null on the server, and
 * createUser answers 400. The modal has a static backdrop and ignores Escape, so it closes only
 * through its buttons.
 */
package telnolor.dashboard.users;

import gg.jte.html.HtmlInterceptor;
import gg.jte.html.HtmlTemplateOutput;

import jakarta.ws.rs.core.UriInfo;

import java.util.List;
import java.util.Map;

import telnolor.http.modules.dashboard.UsersHandler;

/**
 * Renders the modal that adds a user: a form posting the local part, one of the virtual domains
 * and a password to the createUser resource method.
 */
public final class JtecreateGenerated {
	public static final String JTE_NAME = "users/create.jte";
	public static void render(HtmlTemplateOutput jteOutput, HtmlInterceptor jteHtmlInterceptor, UriInfo uriInfo, List<String> domains) {
		jteOutput.writeContent("\n<div class=\"modal fade\" id=\"createUserModal\" data-bs-backdrop=\"static\" data-bs-keyboard=\"false\" tabindex=\"-1\" aria-labelledby=\"createUserModalLabel\" aria-hidden=\"true\">\n    <div class=\"modal-dialog\">\n        <div class=\"modal-content\">\n            <form action=\"");
		jteOutput.setContext("form", "action");
		// The action is built from the resource method rather than written as a fixed string, so
		// it follows createUser's path annotation: the dashboard base URL plus users/create.
		jteOutput.writeUserContent(uriInfo.getBaseUriBuilder().path(UsersHandler.class, "createUser").build().toString());
		jteOutput.setContext("form", null);
		jteOutput.writeContent("\" method=\"post\">\n                <div class=\"modal-header\">\n                    <h1 class=\"modal-title fs-5\" id=\"createUserModalLabel\">Add user</h1>\n                    <button type=\"button\" class=\"btn-close\" data-bs-dismiss=\"modal\" aria-label=\"Close\"></button>\n                </div>\n                <div class=\"modal-body\">\n                    <div class=\"input-group mb-3\">\n                        <input type=\"text\" class=\"form-control\" name=\"localpart\" placeholder=\"Username\" aria-label=\"Username\" required>\n                        <span class=\"input-group-text\">@</span>\n                        <select class=\"form-select\" name=\"domain\" aria-label=\"Domain\">\n");
		// Each domain is written twice: escaped as the option's value attribute, which is what
		// gets posted, and escaped again as the visible text. An empty list leaves the select
		// without any option.
		for (var domain : domains) {
			jteOutput.writeContent("                            <option value=\"");
			jteOutput.setContext("option", "value");
			jteOutput.writeUserContent(domain);
			jteOutput.setContext("option", null);
			jteOutput.writeContent("\">");
			jteOutput.writeUserContent(domain);
			jteOutput.writeContent("</option>\n");
		}
		jteOutput.writeContent("                        </select>\n                    </div>\n                    <div class=\"form-floating mb-3\">\n                        <input type=\"password\" class=\"form-control\" id=\"create-password\" name=\"password\" required>\n                        <label for=\"create-password\">Password</label>\n                    </div>\n                </div>\n                <div class=\"modal-footer\">\n                    <button type=\"button\" class=\"btn btn-secondary\" data-bs-dismiss=\"modal\">Close</button>\n                    <button type=\"submit\" class=\"btn btn-primary\">Create</button>\n                </div>\n            </form>\n        </div>\n    </div>\n</div>\n");
	}
	/**
	 * The template engine passes values by name. The cast to List<String> is unchecked, so a map
	 * holding another kind of list fails only when an element is read as a String.
	 */
	public static void renderMap(HtmlTemplateOutput jteOutput, HtmlInterceptor jteHtmlInterceptor, Map<String, Object> params) {
		render(jteOutput, jteHtmlInterceptor, (UriInfo)params.get("uriInfo"), (List<String>)params.get("domains"));
	}
}
