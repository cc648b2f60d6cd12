/*
 * Wires the program together and starts Jetty: one Jersey application for the dashboard and one
 * for the setup wizard, each behind its own servlet, plus Jetty's default servlet serving
 * Bootstrap from the classpath. The template engines, the account store and the list of wizard
 * pages are created once here and handed to the handlers that share them. start returns the
 * running server, so callers can read the chosen port and stop it; main only blocks on it.
 */
package telnolor.http;

import gg.jte.ContentType;
import gg.jte.TemplateEngine;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.jetty.ee10.servlet.DefaultServlet;
import org.eclipse.jetty.ee10.servlet.ServletContextHandler;
import org.eclipse.jetty.ee10.servlet.ServletHolder;
import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.util.resource.ResourceFactory;
import org.glassfish.jersey.server.ResourceConfig;
import org.glassfish.jersey.servlet.ServletContainer;

import telnolor.db.AuthRepository;
import telnolor.http.modules.dashboard.DashboardHandler;
import telnolor.http.modules.dashboard.UsersHandler;
import telnolor.http.modules.setup.Config;
import telnolor.http.modules.setup.LicenseHandler;
import telnolor.http.modules.setup.SaveConfigHandler;
import telnolor.http.modules.setup.SecurityHandler;
import telnolor.http.modules.setup.SetupHandler;

/**
 * Starts the web server with the dashboard under /dashboard, the setup wizard under /setup and the
 * Bootstrap files under /webjars.
 */
public class Main {

	public static void main(String[] args) throws Exception {
		// The port comes from the system property port, with 8080 as the default. Path.of("") is
		// the working directory, so the wizard writes under it. join blocks until the server
		// stops.
		start(Integer.getInteger("port", 8080), Path.of("")).join();
	}

	/**
	 * Builds and starts the server on the port (0 for any free one); the setup wizard saves its
	 * configuration under the base directory.
	 */
	public static Server start(int port, Path baseDirectory) throws Exception {
		ClassLoader classLoader = Main.class.getClassLoader();
		// Each engine finds its templates as classes in its own package, so the dashboard and the
		// setup wizard can both have a layout.jte.
		TemplateEngine dashboardEngine = TemplateEngine.createPrecompiled(null, ContentType.Html, classLoader, "telnolor.dashboard");
		TemplateEngine setupEngine = TemplateEngine.createPrecompiled(null, ContentType.Html, classLoader, "telnolor.setup");
		AuthRepository authRepository = new AuthRepository("PLAIN", "XTOKEN");
		// vhosts is split on commas with no trimming: "a.org,b.org" gives [a.org, b.org], but
		// "a.org, b.org" keeps the leading space in the second domain.
		List<String> domains = List.of(System.getProperty("vhosts", "localhost").split(","));

		ResourceConfig dashboard = new ResourceConfig().register(new DashboardHandler(dashboardEngine))
				.register(new UsersHandler(authRepository, dashboardEngine, domains));

		Config config = new Config();
		// Each handler gets this same list before the later handlers are added. They keep the
		// reference, so by the first request all three are in it, in this order, which fixes the
		// wizard's order and what next() goes to.
		List<SetupHandler> pages = new ArrayList<>();
		pages.add(new LicenseHandler(setupEngine, config, pages));
		pages.add(new SecurityHandler(setupEngine, config, pages));
		pages.add(new SaveConfigHandler(setupEngine, config, pages, baseDirectory));
		ResourceConfig setup = new ResourceConfig();
		pages.forEach(setup::register);

		Server server = new Server(port);
		ServletContextHandler context = new ServletContextHandler();
		context.addServlet(new ServletHolder(new ServletContainer(dashboard)), "/dashboard/*");
		context.addServlet(new ServletHolder(new ServletContainer(setup)), "/setup/*");
		context.setBaseResource(ResourceFactory.of(context).newClassLoaderResource("META-INF/resources/webjars"));
		ServletHolder webjars = new ServletHolder(DefaultServlet.class);
		// With pathInfoOnly set, /webjars/bootstrap/5.3.3/css/bootstrap.min.css is looked up as
		// bootstrap/5.3.3/css/bootstrap.min.css under META-INF/resources/webjars on the classpath.
		webjars.setInitParameter("pathInfoOnly", "true");
		context.addServlet(webjars, "/webjars/*");
		server.setHandler(context);
		server.start();
		return server;
	}
}
