/*
 * Runs the TestFacadePage web application on embedded Jetty and drives it over real HTTP. One
 * shared server serves the real webapp for two tests, while the third starts its own server on a
 * temporary copy whose delegater.xml it controls. request() fetches /test-facade.htm by GET or
 * POST and returns the body even on error statuses, and submits() pulls out the submit buttons so
 * tests can check which delegaters were rendered.
 */
package jp.valnotix.test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PrintStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.sf.click.Page;

import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.server.ServerConnector;
import org.eclipse.jetty.webapp.WebAppContext;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * <p>TestFacadePage を、埋め込みの Jetty 上の実際の web アプリケーションとして HTTP で試す。
 */
public class TestFacadePageTest {

	/**
	 * Resolved against the working directory, so the tests expect to run from the project root.
	 */
	private static final String WEBAPP = "src/main/webapp";

	/**
	 * Started once in startWebapp and shared by every test; the third test leaves it untouched and
	 * uses its own server.
	 */
	private static Server server;

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	@BeforeClass
	public static void startWebapp() throws Exception {
		server = start(WEBAPP);
	}

	@AfterClass
	public static void stopWebapp() throws Exception {
		server.stop();
	}

	@Test
	public void showsOneButtonPerDelegaterTitledByItsDesc() throws Exception {
		List buttons = submits(request(server, null, null));
		assertEquals(2, buttons.size());
		// exec1 carries a title taken from its description, while exec2 has none, so the title
		// attribute must be absent from its tag.
		assertEquals("<input type=\"submit\" name=\"exec1\" id=\"form_exec1\" value=\"exec1\""
				+ " title=\"TestDelegater#exec を呼ぶ\"/>", buttons.get(0));
		assertEquals("<input type=\"submit\" name=\"exec2\" id=\"form_exec2\" value=\"exec2\"/>",
				buttons.get(1));
	}

	@Test
	public void pressingAButtonCallsTheDelegaterThroughTestUtil() throws Exception {
		// This thread stands for another user, whose page the request must leave alone.
		Page mine = new Page();
		TestUtil.getInstance().setPage(mine);
		TestUtil.getInstance().setContext(null);
		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		// Autoflush with UTF-8 lets the delegater's printed lines be read back exactly; the
		// finally block restores System.out even when the request throws.
		System.setOut(new PrintStream(printed, true, "UTF-8"));
		String[] cookie = new String[1];
		String body;
		try {
			body = request(server, "form_name=form&exec2=exec2", cookie);
		} finally {
			System.setOut(out);
		}
		assertEquals(2, submits(body).size());
		// The request runs on a Jetty thread, so the values set on this thread must come back
		// unchanged.
		assertSame(mine, TestUtil.getInstance().getPage());
		assertNull(TestUtil.getInstance().getContext());
		// Keeps only the id before any '.' or ';', so "JSESSIONID=abc.x;Path=/" gives "abc".
		String sessionId = cookie[0].replaceFirst("^JSESSIONID=([^.;]*).*$", "$1");
		String nl = System.lineSeparator();
		// The delegater is expected to print its name, the request path and the session id on
		// consecutive lines.
		assertTrue(printed.toString("UTF-8"), printed.toString("UTF-8").contains(
				"TestDelegater#exec" + nl + "/test-facade.htm" + nl + sessionId + nl));
	}

	@Test
	public void missingFileGivesNoButtonAndBadEntriesGiveTheErrorPage() throws Exception {
		File root = tmp.getRoot();
		File webinf = new File(root, "WEB-INF");
		webinf.mkdirs();
		// Copies the config and template but no delegater.xml, so the form renders with no
		// buttons.
		for (String name : new String[] {"WEB-INF/web.xml", "WEB-INF/click.xml", "test-facade.htm"}) {
			Files.copy(new File(WEBAPP, name).toPath(), new File(root, name).toPath(),
					StandardCopyOption.REPLACE_EXISTING);
		}
		Server own = start(root.getPath());
		try {
			String body = request(own, null, null);
			assertTrue(body, body.contains("name=\"form_name\""));
			assertEquals(0, submits(body).size());

			// First entry lacks a method, the second names a class that does not exist; each
			// overwrites delegater.xml before the next request, which must show the error page
			// instead of the form.
			String noMethod = "<delegater><id>a</id>"
					+ "<class>jp.valnotix.delegater.TestDelegater</class></delegater>";
			String noClass = "<delegater><id>a</id><class>jp.valnotix.NoSuchDelegater</class>"
					+ "<method>exec</method></delegater>";
			for (String entry : new String[] {noMethod, noClass}) {
				Files.write(new File(webinf, "delegater.xml").toPath(),
						("<delegaters>" + entry + "</delegaters>").getBytes(StandardCharsets.UTF_8));
				body = request(own, null, null);
				assertTrue(body, body.contains("<h1>Error Page</h1>"));
				assertFalse(body, body.contains("form_name"));
			}
		} finally {
			own.stop();
		}
	}

	private static Server start(String root) throws Exception {
		// Port 0 lets the OS pick a free port; request() reads the real one back from the
		// connector.
		Server s = new Server(0);
		WebAppContext webapp = new WebAppContext(root, "/");
		// Parent-first loading makes the webapp use the test classpath's classes, so TestUtil is
		// shared with the test.
		webapp.setParentLoaderPriority(true);
		s.setHandler(webapp);
		s.start();
		return s;
	}

	/** GET, or POST of the given form body; the Set-Cookie header goes into cookie[0]. */
	private static String request(Server s, String post, String[] cookie) throws Exception {
		int port = ((ServerConnector) s.getConnectors()[0]).getLocalPort();
		HttpURLConnection con = (HttpURLConnection)
				new URL("http://localhost:" + port + "/test-facade.htm").openConnection();
		if (post != null) {
			con.setDoOutput(true);
			try (OutputStream os = con.getOutputStream()) {
				os.write(post.getBytes(StandardCharsets.UTF_8));
			}
		}
		if (cookie != null) {
			// Read after any POST body is written, because reading a header sends the request.
			cookie[0] = con.getHeaderField("Set-Cookie");
		}
		// Error statuses have no input stream, so the error stream is read to get the error page
		// body.
		try (InputStream in = con.getResponseCode() < 400 ? con.getInputStream() : con.getErrorStream()) {
			ByteArrayOutputStream body = new ByteArrayOutputStream();
			byte[] buf = new byte[4096];
			for (int n; (n = in.read(buf)) > 0;) {
				body.write(buf, 0, n);
			}
			return body.toString("UTF-8");
		}
	}

	private static List submits(String body) {
		List found = new ArrayList();
		Matcher m = Pattern.compile("<input type=\"submit\"[^>]*>").matcher(body);
		while (m.find()) {
			found.add(m.group());
		}
		return found;
	}
}
