/*
 * Renders the users management page inside the shared layout: an add-user control, a search form
 * that echoes the current query, one table row per user on the current page with a dropdown of
 * actions and matching modal dialogs, an optional script, and pagination. Each row derives an
 * element-id suffix from the JID by turning '@' and '.' into '-', and the dropdown links, the
 * modal ids and the script all find each other through that suffix. The isXTokenActive flag gates
 * the QR-code menu item, its modal and the script together. Each dynamic value is written with
 * writeUserContent after setContext names its tag and attribute, and the context is reset
 * afterwards.
 */
package telnolor.dashboard.users;

import gg.jte.html.HtmlContent;
import gg.jte.html.HtmlInterceptor;
import gg.jte.html.HtmlTemplateOutput;
import gg.jte.runtime.TemplateUtils;

import jakarta.ws.rs.core.SecurityContext;
import jakarta.ws.rs.core.UriInfo;

import java.util.List;
import java.util.Map;

import jakarta.servlet.http.HttpServletRequest;

import telnolor.dashboard.JtelayoutGenerated;
import telnolor.dashboard.JtepaginationGenerated;
import telnolor.db.AuthRepository;
import telnolor.http.jaxrs.Page;
import telnolor.http.modules.dashboard.UsersHandler;

public final class JteindexGenerated {
	public static final String JTE_NAME = "users/index.jte";
	public static final int[] JTE_LINE_INFO = {0,0,1,2,3,4,5,6,7,8,9,9,9,17,17,17,17,24,24,35,35,35,35,35,35,35,35,35,50,50,52,52,52,54,54,56,56,58,58,67,67,68,68,68,68,68,68,68,68,68,69,69,70,70,70,70,70,70,70,70,70,71,71,75,75,75,75,79,79,82,82,82,82,86,86,89,89,89,89,95,96,97,98,99,99,99,99,99,99,99,99,102,102,102,102,102,102,102,102,102,104,104,104,104,108,108,108,118,118,118,118,118,118,118,118,121,121,121,121,121,121,121,121,121,123,123,123,123,144,144,145,145,145,145,145,145,145,145,148,148,148,148,148,148,148,148,148,150,150,150,150,154,154,154,158,158,158,158,164,164,167,167,169,169,175,177,186,188,188,188,194,200,211,221,232,232,234,234,237,237,237,237,237,9,10,11,12,13,14,15,15,15,15};
	public static void render(HtmlTemplateOutput jteOutput, HtmlInterceptor jteHtmlInterceptor, SecurityContext securityContext, UriInfo uriInfo, Page<UsersHandler.User> users, List<String> domains, String query, HttpServletRequest request, boolean isXTokenActive) {
		jteOutput.writeContent("\n");
		// The page body is an HtmlContent callback handed to the layout. Inside writeTo, jteOutput
		// is the callback's own parameter, which shadows render's argument of the same name.
		JtelayoutGenerated.render(jteOutput, jteHtmlInterceptor, securityContext, uriInfo, request, new HtmlContent()  {
			@Override
			public void writeTo(HtmlTemplateOutput jteOutput) {
				// The Add user button opens whatever element on the page has id createUserModal,
				// through Bootstrap's data attributes.
				jteOutput.writeContent("\n    <div class=\"card m-3 bg-white\">\n        <div class=\"card-body\">\n            <div class=\"card-title row m-0\">\n                <h5 class=\"col\">Users</h5>\n                <div class=\"col-auto align-items-end\">\n                    <button class=\"btn btn-sm btn-primary\" data-bs-toggle=\"modal\" data-bs-target=\"#createUserModal\"><i class=\"bi bi-person-fill-add me-2\"></i>Add user</button>\n                    ");
// Only the domain list and uriInfo go to the create renderer. The query and the user page are not
// passed to it.
JtecreateGenerated.render(jteOutput, jteHtmlInterceptor, uriInfo, domains);
jteOutput.writeContent("\n                </div>\n            </div>\n            <div class=\"container-fluid\">\n                <form class=\"row row-cols-sm-auto g-3 align-items-center\">\n                    <div class=\"col-12\">\n                        <label class=\"visually-hidden\" for=\"query\">Search</label>\n                        <div class=\"input-group input-group-sm\">\n                            <div class=\"input-group-text\">\n                                <i class=\"bi bi-search\"></i>\n                            </div>\n                            <input type=\"text\" class=\"form-control form-control-sm\" id=\"query\" name=\"query\"");
// The search box is refilled with the current query so the filter stays visible after submitting.
// When jte deems the value not renderable, such as null, the value attribute is left out entirely.
// The form has no action, so submitting it reloads the current URL with the query parameter.
if (TemplateUtils.isAttributeRendered(query)) {
jteOutput.writeContent(" value=\"");
// The input/value context makes jte escape the query for a quoted attribute, so quotes typed into
// the search cannot end the attribute.
jteOutput.setContext("input", "value");
jteOutput.writeUserContent(query);
jteOutput.setContext("input", null);
jteOutput.writeContent("\"");
}
jteOutput.writeContent(">\n                            <button type=\"submit\" class=\"btn btn-sm btn-primary\">Search</button>\n                        </div>\n                    </div>\n                </form>\n            </div>\n            <table class=\"table table-hover\">\n                <thead>\n                    <tr>\n                        <th scope=\"col\">JID</th>\n                        <th scope=\"col\">Account status</th>\n                        <th scope=\"col\" style=\"width: 0px;\">Actions</th>\n                    </tr>\n                </thead>\n                <tbody>\n                ");
// One row per item of the current page. An empty page leaves tbody empty, but the pagination below
// is still rendered.
for (var user : users.items()) {
jteOutput.writeContent("\n                    <tr>\n                        <td>");
// A null attribute marks plain text content, so the JID is HTML-escaped as element text.
jteOutput.setContext("td", null);
jteOutput.writeUserContent(user.jid().toString());
jteOutput.writeContent("</td>\n                        <td>\n                            ");
// Only the active status shows the on-toggle. Every other status falls into the else branch and is
// labelled Disable.
if (user.accountStatus() == AuthRepository.AccountStatus.active) {
jteOutput.writeContent("\n                                <i class=\"bi bi-toggle-on me-2 text-primary\"></i>Active\n                            ");
} else {
jteOutput.writeContent("\n                                <i class=\"bi bi-toggle-off me-2\"></i>Disable\n                            ");
}
jteOutput.writeContent("\n                        </td>\n                        <td>\n                            <div class=\"dropdown\">\n                                <button class=\"btn btn-secondary btn-sm dropdown-toggle\" type=\"button\" data-bs-toggle=\"dropdown\" aria-expanded=\"false\">\n                                    <i class=\"bi bi-gear-fill me-2\"></i>Actions\n                                </button>\n                                <ul class=\"dropdown-menu\">\n                                    <li>\n                                        ");
// The toggle link always targets the opposite status: an active user gets a link that sets
// disabled, and any other user gets one that sets active. Because it is a plain href, following it
// sends a GET.
if (user.accountStatus() == AuthRepository.AccountStatus.active) {
jteOutput.writeContent("\n                                            <a class=\"dropdown-item text-nowrap\"");
// The URL comes from the path template of UsersHandler's changeAccountStatus method under the
// application base URI. build fills the template variables in order with the JID and the target
// status, so it does not depend on the current page URL.
var statusUrl = uriInfo.getBaseUriBuilder().path(UsersHandler.class, "changeAccountStatus").build(user.jid(), AuthRepository.AccountStatus.disabled).toString();
if (TemplateUtils.isAttributeRendered(statusUrl)) {
jteOutput.writeContent(" href=\"");
jteOutput.setContext("a", "href");
jteOutput.writeUserContent(statusUrl);
jteOutput.setContext("a", null);
jteOutput.writeContent("\"");
}
jteOutput.writeContent("><i class=\"bi bi-person-fill-lock me-2\"></i>Disable</a>\n                                        ");
} else {
jteOutput.writeContent("\n                                            <a class=\"dropdown-item text-nowrap\"");
var statusUrl = uriInfo.getBaseUriBuilder().path(UsersHandler.class, "changeAccountStatus").build(user.jid(), AuthRepository.AccountStatus.active).toString();
if (TemplateUtils.isAttributeRendered(statusUrl)) {
jteOutput.writeContent(" href=\"");
jteOutput.setContext("a", "href");
jteOutput.writeUserContent(statusUrl);
jteOutput.setContext("a", null);
jteOutput.writeContent("\"");
}
jteOutput.writeContent("><i class=\"bi bi-person-fill-check me-2\"></i>Enable</a>\n                                        ");
}
jteOutput.writeContent("\n                                    </li>\n                                    <li>\n                                        <a class=\"dropdown-item text-warning text-nowrap\" href=\"#\" data-bs-toggle=\"modal\"\n                                           data-bs-target=\"#changePassword-");
jteOutput.setContext("a", "data-bs-target");
// The dots must be replaced because a '.' inside a CSS id selector would be read as the start of a
// class selector.
jteOutput.writeUserContent(user.jid().toString().replace('@', '-').replace('.', '-'));
jteOutput.setContext("a", null);
jteOutput.writeContent("\">\n                                            <i class=\"bi bi-safe2-fill me-2\"></i>Change password\n                                        </a>\n                                    </li>\n                                    ");
// This menu item appears only when isXTokenActive is true. The generateAuthToken modal and the
// script are gated by the same flag, so a link never points at a modal that was not written.
if (isXTokenActive) {
jteOutput.writeContent("\n                                    <li>\n                                        <a class=\"dropdown-item text-warning text-nowrap\" href=\"#\" data-bs-toggle=\"modal\"\n                                           data-bs-target=\"#generateAuthToken-");
jteOutput.setContext("a", "data-bs-target");
jteOutput.writeUserContent(user.jid().toString().replace('@', '-').replace('.', '-'));
jteOutput.setContext("a", null);
jteOutput.writeContent("\">\n                                            <i class=\"bi bi-qr-code me-2\"></i>New QR code\n                                        </a>\n                                    </li>\n                                    ");
}
// The delete link opens the deleteUser modal for the same suffix. Only the form inside that modal
// actually posts the deletion.
jteOutput.writeContent("\n                                    <li>\n                                        <a class=\"dropdown-item text-danger text-nowrap\" href=\"#\" data-bs-toggle=\"modal\"\n                                                 data-bs-target=\"#deleteUser-");
jteOutput.setContext("a", "data-bs-target");
jteOutput.writeUserContent(user.jid().toString().replace('@', '-').replace('.', '-'));
jteOutput.setContext("a", null);
jteOutput.writeContent("\">\n                                            <i class=\"bi bi-person-fill-dash me-2\"></i>Delete\n                                        </a>\n                                    </li>\n                                </ul>\n                            </div>\n");
jteOutput.writeContent("\n");
jteOutput.writeContent("\n");
jteOutput.writeContent("\n");
// All per-user modals are written inside the row's last cell. Their ids and aria-labelledby values
// reuse the suffix, so each aria-labelledby matches the id of the h1 written inside the same
// modal.
jteOutput.writeContent("\n                            <div class=\"modal fade\" id=\"deleteUser-");
jteOutput.setContext("div", "id");
jteOutput.writeUserContent(user.jid().toString().replace('@', '-').replace('.', '-'));
jteOutput.setContext("div", null);
jteOutput.writeContent("\" data-bs-backdrop=\"static\" data-bs-keyboard=\"false\" tabindex=\"-1\" aria-labelledby=\"deleteUserModalLabel-");
jteOutput.setContext("div", "aria-labelledby");
jteOutput.writeUserContent(user.jid().toString().replace('@', '-').replace('.', '-'));
jteOutput.setContext("div", null);
jteOutput.writeContent("\" aria-hidden=\"true\">\n                                <div class=\"modal-dialog\">\n                                    <div class=\"modal-content\">\n                                        <form");
var deleteUrl = uriInfo.getRequestUriBuilder().path(user.jid().toString()).path("delete").build().toString();
if (TemplateUtils.isAttributeRendered(deleteUrl)) {
jteOutput.writeContent(" action=\"");
jteOutput.setContext("form", "action");
jteOutput.writeUserContent(deleteUrl);
jteOutput.setContext("form", null);
jteOutput.writeContent("\"");
}
// The h1 id must equal the aria-labelledby value written on the enclosing modal div above.
jteOutput.writeContent(" method=\"post\">\n                                            <div class=\"modal-header\">\n                                                <h1 class=\"modal-title fs-5\" id=\"deleteUserModalLabel-");
jteOutput.setContext("h1", "id");
jteOutput.writeUserContent(user.jid().toString().replace('@', '-').replace('.', '-'));
jteOutput.setContext("h1", null);
// The confirmation names the JID in its original form, escaped as text, rather than the dashed
// suffix.
jteOutput.writeContent("\">Delete user</h1>\n                                                <button type=\"button\" class=\"btn-close\" data-bs-dismiss=\"modal\" aria-label=\"Close\"></button>\n                                            </div>\n                                            <div class=\"modal-body\">\n                                                <p>Are you sure that you want to delete account for user ");
jteOutput.setContext("p", null);
jteOutput.writeUserContent(user.jid().toString());
jteOutput.writeContent("?</p>\n                                            </div>\n                                            <div class=\"modal-footer\">\n                                                <button type=\"button\" class=\"btn btn-secondary\" data-bs-dismiss=\"modal\">Close</button>\n                                                <button type=\"submit\" class=\"btn btn-primary\">Delete</button>\n                                            </div>\n                                        </form>\n                                    </div>\n                                </div>\n                            </div>\n                            <div class=\"modal fade\" id=\"changePassword-");
jteOutput.setContext("div", "id");
jteOutput.writeUserContent(user.jid().toString().replace('@', '-').replace('.', '-'));
jteOutput.setContext("div", null);
jteOutput.writeContent("\" data-bs-backdrop=\"static\" data-bs-keyboard=\"false\" tabindex=\"-1\" aria-labelledby=\"changePasswordModalLabel-");
jteOutput.setContext("div", "aria-labelledby");
jteOutput.writeUserContent(user.jid().toString().replace('@', '-').replace('.', '-'));
jteOutput.setContext("div", null);
jteOutput.writeContent("\" aria-hidden=\"true\">\n                                <div class=\"modal-dialog\">\n                                    <div class=\"modal-content\">\n                                        <form");
// The form is built from the request URI the same way, ending in /password instead of /delete. It
// posts the fields password and password-confirm. The required attribute only makes the browser
// refuse empty fields, and nothing in this page checks that the two values match.
var passwordUrl = uriInfo.getRequestUriBuilder().path(user.jid().toString()).path("password").build().toString();
if (TemplateUtils.isAttributeRendered(passwordUrl)) {
jteOutput.writeContent(" action=\"");
jteOutput.setContext("form", "action");
jteOutput.writeUserContent(passwordUrl);
jteOutput.setContext("form", null);
jteOutput.writeContent("\"");
}
jteOutput.writeContent(" method=\"post\">\n                                            <div class=\"modal-header\">\n                                                <h1 class=\"modal-title fs-5\" id=\"changePasswordModalLabel-");
jteOutput.setContext("h1", "id");
jteOutput.writeUserContent(user.jid().toString().replace('@', '-').replace('.', '-'));
jteOutput.setContext("h1", null);
jteOutput.writeContent("\">Change password</h1>\n                                                <button type=\"button\" class=\"btn-close\" data-bs-dismiss=\"modal\" aria-label=\"Close\"></button>\n                                            </div>\n                                            <div class=\"modal-body\">\n                                                <div class=\"form-floating mb-3\">\n                                                    <input type=\"password\" class=\"form-control\" id=\"password\" name=\"password\" required>\n                                                    <label for=\"password\">New password</label>\n                                                </div>\n                                                <div class=\"form-floating mb-3\">\n                                                    <input type=\"password\" class=\"form-control\" id=\"password-confirm\" name=\"password-confirm\" required>\n                                                    <label for=\"password-confirm\">Confirm password</label>\n                                                </div>                                             \n                                            </div>\n                                            <div class=\"modal-footer\">\n                                                <button type=\"button\" class=\"btn btn-secondary\" data-bs-dismiss=\"modal\">Close</button>\n                                                <button type=\"submit\" class=\"btn btn-primary\">Change password</button>\n                                            </div>\n                                        </form>\n                                    </div>\n                                </div>\n                            </div>\n                            ");
// The QR modal is written only when the flag is on, matching the menu item above.
if (isXTokenActive) {
jteOutput.writeContent("\n                            <div class=\"modal fade\" id=\"generateAuthToken-");
jteOutput.setContext("div", "id");
jteOutput.writeUserContent(user.jid().toString().replace('@', '-').replace('.', '-'));
jteOutput.setContext("div", null);
jteOutput.writeContent("\" data-bs-backdrop=\"static\" data-bs-keyboard=\"false\" tabindex=\"-1\" aria-labelledby=\"generateAuthTokenModalLabel-");
jteOutput.setContext("div", "aria-labelledby");
jteOutput.writeUserContent(user.jid().toString().replace('@', '-').replace('.', '-'));
jteOutput.setContext("div", null);
jteOutput.writeContent("\" aria-hidden=\"true\">\n                                <div class=\"modal-dialog\">\n                                    <div class=\"modal-content\">\n                                        <form");
// The form action uses the generateAuthQrCode template with the JID string. The footer's Generate
// control is an anchor whose onclick calls generateQrCode, so the request is sent by the script
// rather than by submitting this form.
var authQrUrl = uriInfo.getBaseUriBuilder().path(UsersHandler.class,"generateAuthQrCode").build(user.jid().toString()).toString();
if (TemplateUtils.isAttributeRendered(authQrUrl)) {
jteOutput.writeContent(" action=\"");
jteOutput.setContext("form", "action");
jteOutput.writeUserContent(authQrUrl);
jteOutput.setContext("form", null);
jteOutput.writeContent("\"");
}
jteOutput.writeContent(" method=\"post\">\n                                            <div class=\"modal-header\">\n                                                <h1 class=\"modal-title fs-5\" id=\"generateAuthTokenModalLabel-");
jteOutput.setContext("h1", "id");
jteOutput.writeUserContent(user.jid().toString().replace('@', '-').replace('.', '-'));
jteOutput.setContext("h1", null);
jteOutput.writeContent("\">Generate new token</h1>\n                                                <button type=\"button\" class=\"btn-close\" data-bs-dismiss=\"modal\" aria-label=\"Close\"></button>\n                                            </div>\n                                            <div class=\"modal-body\">\n                                                <p>Do you wish to generate a new authentication token for user ");
jteOutput.setContext("p", null);
jteOutput.writeUserContent(user.jid().toString());
jteOutput.writeContent("?</p>\n                                            </div>\n                                            <div class=\"modal-footer\">\n                                                <button type=\"button\" class=\"btn btn-secondary\" data-bs-dismiss=\"modal\">Close</button>\n                                                <a type=\"submit\" class=\"btn btn-primary\" onclick=\"generateQrCode('");
// The onclick context lets jte escape the JID for script code inside an HTML attribute, because it
// lands inside the single-quoted argument to generateQrCode.
jteOutput.setContext("a", "onclick");
jteOutput.writeUserContent(user.jid().toString());
jteOutput.setContext("a", null);
jteOutput.writeContent("')\">Generate</a>\n                                            </div>\n                                        </form>\n                                    </div>\n                                </div>\n                            </div>\n                            ");
}
jteOutput.writeContent("\n                        </td>\n                    </tr>\n                ");
}
jteOutput.writeContent("\n                </tbody>\n                ");
// The script is written once after the table body rather than once per row. It defines
// generateQrCode, which every row's Generate link calls, so it exists only when the links do.
if (isXTokenActive) {
// The script rebuilds the id suffix in the browser with the same '@' and '.' to '-' replacement
// the server used. If either side changes its rule, querySelector finds nothing and the later
// steps fail on null.
jteOutput.writeContent("\n                <script>\n                    let generateQrCode = function (jid) {\n                        let escapedJid = jid.replaceAll(\"@\",\"-\").replaceAll(\".\",\"-\");\n                        let modalBody = document.querySelector(\"#generateAuthToken-\" + escapedJid + \" div.modal-body\");\n                        let generateButton = document.querySelector(\"#generateAuthToken-\" + escapedJid + \" div.modal-footer a[type='submit']\");\n                        ");
// Any error message left by an earlier failed attempt is removed first, so retries do not stack
// messages.
jteOutput.writeContent("\n                        document.querySelector(\"#generateAuthToken-\" + escapedJid + \" div.modal-body span.error-message\")?.remove();\n                        ");
// The original label is kept before the button is emptied, so handleResult can restore it. The
// disabled class blocks repeat clicks while the request runs.
jteOutput.writeContent("\n                        let originalGenerateButtonLabel = generateButton.textContent;\n                        generateButton.classList.add(\"disabled\");\n                        generateButton.innerHTML = \"\";\n                        let spinner = document.createElement(\"div\");\n                        spinner.setAttribute(\"role\", \"status\");\n                        spinner.classList.add(\"spinner-border\", \"spinner-border-sm\", \"me-2\");\n                        generateButton.append(spinner);\n                        generateButton.append(document.createTextNode(\"Processing...\"));\n                        ");
jteOutput.writeContent("\n                        let xhr = new XMLHttpRequest();\n                        let url = \"");
jteOutput.setContext("script", null);
// The server builds the generateAuthQrCode URL with "@" as a placeholder JID, and the script swaps
// it for the real one. String replace changes only the first '@', so the JID's own '@' is inserted
// untouched. The script context escapes the URL for the double-quoted JavaScript string.
jteOutput.writeUserContent(uriInfo.getBaseUriBuilder().path(UsersHandler.class, "generateAuthQrCode").build("@").toString());
// The request is a POST with an empty form-encoded body, and the reply is read as a binary blob so
// it can be shown as an image.
jteOutput.writeContent("\".replace(\"@\", jid);\n                        xhr.open(\"POST\", url, true);\n                        xhr.setRequestHeader('Content-type', \"application/x-www-form-urlencoded\");\n                        xhr.send(\"\");\n                        xhr.responseType = \"blob\";\n                        let handleResult = function () {\n                            ");
// handleResult serves both onload and onerror, so the spinner is removed and the label restored
// whether the request succeeds, fails or never reaches the server.
jteOutput.writeContent("\n                            spinner.remove();\n                            generateButton.classList.remove(\"disabled\");\n                            generateButton.innerHTML = \"\";\n                            generateButton.append(document.createTextNode(originalGenerateButtonLabel));\n                            if (xhr.status === 200) {\n                                ");
// Only status 200 is treated as success. The modal body is replaced by an image whose source is an
// object URL for the returned blob.
jteOutput.writeContent("\n                                modalBody.innerHTML = \"\";\n                                let image = new Image();\n                                image.classList.add(\"d-block\", \"mx-auto\", \"w-50\");\n                                let qrCodeImageDataUrl = URL.createObjectURL(xhr.response);\n                                image.src = qrCodeImageDataUrl;\n                                modalBody.append(image);\n                                let p = document.createElement(\"p\");\n                                p.classList.add(\"text-secondary\", \"small\", \"w-100\", \"text-center\", \"m-0\", \"pt-1\")\n                                p.append(document.createTextNode(\"Scan QR code to authenticate account.\"))\n                                modalBody.append(p);\n                                ");
// The Generate anchor is removed and replaced by a Save link to the same object URL, with the file
// named qrcode-<jid>.png. That modal then offers no way to generate again until the page reloads.
jteOutput.writeContent("\n                                let modalFooter = generateButton.parentElement;\n                                generateButton.remove();\n                                let saveLink = document.createElement(\"a\");\n                                saveLink.classList.add(\"btn\", \"btn-secondary\");\n                                saveLink.append(document.createTextNode(\"Save to file\"))\n                                saveLink.href = qrCodeImageDataUrl;\n                                saveLink.setAttribute(\"download\", \"qrcode-\" + jid + \".png\");\n                                modalFooter.append(saveLink);\n                            } else {\n                                ");
// Any other status, and a network error (where status is 0), appends a span with the error-message
// class. The next attempt removes it.
jteOutput.writeContent("\n                                let errorSpan = document.createElement(\"span\");\n                                errorSpan.append(document.createTextNode(\"An error occurred. Please try again later.\"));\n                                errorSpan.classList.add(\"text-danger\", \"error-message\");\n                                modalBody.append(errorSpan);\n                            }\n                        }\n                        xhr.onerror = handleResult;\n                        xhr.onload = handleResult;\n                    }\n                </script>\n                ");
}
jteOutput.writeContent("\n            </table>\n            ");
// Pagination receives the same Page and uriInfo that produced the rows above.
JtepaginationGenerated.render(jteOutput, jteHtmlInterceptor, uriInfo, users);
jteOutput.writeContent("\n        </div>\n    </div>\n");
			}
		});
	}
	/**
	 * Parameters are read by name with unchecked casts: the element types of users and domains are
	 * not checked here. The isXTokenActive value is cast to Boolean and unboxed into render's
	 * boolean parameter, so a missing key throws NullPointerException, while the other missing
	 * keys pass null.
	 */
	public static void renderMap(HtmlTemplateOutput jteOutput, HtmlInterceptor jteHtmlInterceptor, Map<String, Object> params) {
		render(jteOutput, jteHtmlInterceptor, (SecurityContext)params.get("securityContext"), (UriInfo)params.get("uriInfo"), (Page<UsersHandler.User>)params.get("users"), (List<String>)params.get("domains"), (String)params.get("query"), (HttpServletRequest)params.get("request"), (Boolean)params.get("isXTokenActive"));
	}
}
