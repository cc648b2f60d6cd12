/*
 * Serves the users list and the actions it offers, all against the one AuthRepository passed in.
 * The list is read, filtered, sorted and cut into a page on every request. Each action checks its
 * input, changes the repository, then answers 303 See Other, which sends the browser back to the
 * list with a GET. An unknown account gives 404 through existing, bad input gives 400 and a
 * duplicate account gives 409.
 */
package telnolor.http.modules.dashboard;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.client.j2se.MatrixToImageWriter;
import com.google.zxing.qrcode.QRCodeWriter;

import gg.jte.TemplateEngine;
import gg.jte.output.StringOutput;

import jakarta.servlet.http.HttpServletRequest;
import jakarta.ws.rs.BadRequestException;
import jakarta.ws.rs.ClientErrorException;
import jakarta.ws.rs.DefaultValue;
import jakarta.ws.rs.FormParam;
import jakarta.ws.rs.GET;
import jakarta.ws.rs.NotFoundException;
import jakarta.ws.rs.POST;
import jakarta.ws.rs.Path;
import jakarta.ws.rs.PathParam;
import jakarta.ws.rs.Produces;
import jakarta.ws.rs.QueryParam;
import jakarta.ws.rs.core.Context;
import jakarta.ws.rs.core.MediaType;
import jakarta.ws.rs.core.Response;
import jakarta.ws.rs.core.SecurityContext;
import jakarta.ws.rs.core.UriInfo;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.security.SecureRandom;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import telnolor.db.AuthRepository;
import telnolor.http.jaxrs.Page;

/**
 * The dashboard's users page and the actions that its forms, links and script call.
 */
@Path("/")
public class UsersHandler {

	/**
	 * One row of the list: the account's JID with the status read from the repository.
	 */
	public record User(String jid, AuthRepository.AccountStatus accountStatus) {}

	private static final int PAGE_SIZE = 10;
	/**
	 * This is the credential name tokens are stored under. It is also the mechanism name passed to
	 * isMechanismSupported for the list page.
	 */
	private static final String XTOKEN = "XTOKEN";

	private final AuthRepository authRepository;
	private final TemplateEngine engine;
	private final List<String> domains;
	private final SecureRandom random = new SecureRandom();

	public UsersHandler(AuthRepository authRepository, TemplateEngine engine, List<String> domains) {
		this.authRepository = authRepository;
		this.engine = engine;
		this.domains = domains;
	}

	@GET
	@Path("users")
	@Produces(MediaType.TEXT_HTML)
	public String index(@Context SecurityContext securityContext, @Context UriInfo uriInfo, @Context HttpServletRequest request,
						@QueryParam("query") String query, @QueryParam("page") @DefaultValue("1") int page) {
		// A null query keeps every JID, and so does an empty one, since every string contains "".
		// Sorting is by string order, so paged19 comes before paged20, and paged100 before
		// paged11.
		List<User> matching = authRepository.getJids()
				.stream()
				.filter(jid -> query == null || jid.contains(query))
				.sorted()
				.map(jid -> new User(jid, authRepository.getAccountStatus(jid)))
				.toList();
		// page counts from 1. Values below 1 act as 1, and a page past the end gives an empty
		// slice. With 12 matches and page 2: from = min(10, 12) = 10 and to = min(20, 12) = 12, so
		// the page holds two items.
		int from = Math.min(Math.max(page - 1, 0) * PAGE_SIZE, matching.size());
		List<User> items = matching.subList(from, Math.min(from + PAGE_SIZE, matching.size()));
		Map<String, Object> params = new HashMap<>();
		params.put("securityContext", securityContext);
		params.put("uriInfo", uriInfo);
		params.put("request", request);
		// Page carries the requested number unchanged, and the pagination marks that number as
		// active.
		params.put("users", new Page<>(page, PAGE_SIZE, matching.size(), items));
		params.put("domains", domains);
		params.put("query", query);
		params.put("isXTokenActive", authRepository.isMechanismSupported(XTOKEN));
		StringOutput output = new StringOutput();
		engine.render("users/index.jte", params, output);
		return output.toString();
	}

	@POST
	@Path("users/create")
	public Response createUser(@Context UriInfo uriInfo, @FormParam("localpart") String localpart,
							   @FormParam("domain") String domain, @FormParam("password") String password) {
		// The domain must be one of the configured ones, so the form can't create accounts under
		// any other domain.
		if (isBlank(localpart) || isBlank(password) || !domains.contains(domain)) {
			throw new BadRequestException();
		}
		String jid = localpart + "@" + domain;
		// addUser answering false is taken as an existing account and answered with 409 Conflict.
		if (!authRepository.addUser(jid, password)) {
			throw new ClientErrorException(Response.Status.CONFLICT);
		}
		// The list opens filtered to the new JID, as in users?query=ann%40localhost, so the new
		// row shows whatever page it would fall on.
		return Response.seeOther(uriInfo.getBaseUriBuilder().path(UsersHandler.class, "index").queryParam("query", jid).build()).build();
	}

	@GET
	@Path("users/{jid}/accountStatus/{accountStatus}")
	public Response changeAccountStatus(@Context UriInfo uriInfo, @PathParam("jid") String jid,
										@PathParam("accountStatus") AuthRepository.AccountStatus accountStatus) {
		// existing runs before setAccountStatus, so an unknown account gives 404 and nothing is
		// changed.
		authRepository.setAccountStatus(existing(jid), accountStatus);
		return toList(uriInfo);
	}

	@POST
	@Path("users/{jid}/password")
	public Response changePassword(@Context UriInfo uriInfo, @PathParam("jid") String jid, @FormParam("password") String password,
								   @FormParam("password-confirm") String passwordConfirm) {
		// This check comes first: an unknown account answers 404 even when the passwords are also
		// invalid.
		existing(jid);
		if (isBlank(password) || !password.equals(passwordConfirm)) {
			throw new BadRequestException();
		}
		authRepository.updatePassword(jid, password);
		return toList(uriInfo);
	}

	@POST
	@Path("users/{jid}/delete")
	public Response deleteUser(@Context UriInfo uriInfo, @PathParam("jid") String jid) {
		authRepository.removeUser(existing(jid));
		return toList(uriInfo);
	}

	/**
	 * Gives the account a new login token and answers a QR code holding the token's Base64 followed
	 * by the JID, so one scan gives a client both.
	 */
	@POST
	@Path("users/{jid}/qrCode")
	@Produces("image/png")
	public byte[] generateAuthQrCode(@PathParam("jid") String jid) throws WriterException, IOException {
		// 32 random bytes encode to 44 Base64 characters, the last one being '=' padding. A reader
		// can split the QR text after them to find the JID.
		byte[] token = new byte[32];
		random.nextBytes(token);
		String encodedToken = Base64.getEncoder().encodeToString(token);
		// The token is stored as the XTOKEN credential before the image is made. An unknown
		// account fails here with 404, and nothing is stored.
		authRepository.updateCredential(existing(jid), XTOKEN, encodedToken);
		// There is no separator between the token and the JID: for scanned@localhost the text is
		// the token's 44 characters followed by scanned@localhost. The image is 300 by 300 pixels.
		var matrix = new QRCodeWriter().encode(encodedToken + jid, BarcodeFormat.QR_CODE, 300, 300);
		ByteArrayOutputStream image = new ByteArrayOutputStream();
		MatrixToImageWriter.writeToStream(matrix, "PNG", image);
		return image.toByteArray();
	}

	/**
	 * Returns the JID unchanged, so a caller can check and use it in one argument.
	 */
	private String existing(String jid) {
		if (!authRepository.exists(jid)) {
			throw new NotFoundException();
		}
		return jid;
	}

	private static Response toList(UriInfo uriInfo) {
		// Redirects to the first page of the list with no filter.
		return Response.seeOther(uriInfo.getBaseUriBuilder().path(UsersHandler.class, "index").build()).build();
	}

	private static boolean isBlank(String value) {
		return value == null || value.isBlank();
	}
}
