/*
 * Exercises the DX client against a local HTTP server started once for the whole class on a free
 * port. Tests check that FastDiagnostic and DXRespondAccessorClient return one diagnosis per term
 * of a fixed description, how an empty description is reported by each, the null client swapped in
 * through the shared static instance, and that KeyGenerator keys depend only on the application
 * and client pair.
 */
package ca.ralvivio.dx.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import ca.ralvivio.util1.IPair;

import com.sun.net.httpserver.HttpServer;

import dxserver.DxServer;

import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

public class DxClientTest {

	/**
	 * Splitting on commas, periods and colons and trimming gives four terms: D2, Diabète, Atcd,
	 * IDM.
	 */
	private static final String DESC = "D2, Diabète. Atcd: IDM";

	private static HttpServer server;
	private static String url;

	@BeforeClass
	public static void startServer() throws Exception {
		// Port 0 lets the system pick a free port, so url is built from the port actually bound.
		server = DxServer.start(0);
		url = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
	}

	@AfterClass
	public static void stopServer() {
		// Delay 0 stops the server at once without waiting for exchanges in progress.
		server.stop(0);
	}

	private static List<String> descriptions(List<DxRespond> list) {
		List<String> descriptions = new ArrayList<>();
		for (DxRespond dx : list)
			descriptions.add(dx.description);
		return descriptions;
	}

	@Test
	public void fastDiagnosticListsOneDiagnosisPerTerm() {
		List<DxRespond> list = FastDiagnostic.getFastDiagnostic(DESC, "fr", url);
		assertEquals("[D2, Diabète, Atcd, IDM]", descriptions(list).toString());
		// Index 1 is Diabète; its code is the term upper-cased with the accent kept.
		assertEquals("DIABÈTE", list.get(1).code);
	}

	@Test
	public void fastDiagnosticAsHtmlHoldsTheTerms() {
		String html = FastDiagnostic.getFastDiagnosticAsHtml(DESC, "fr", url);
		// The html is passed as the failure message so a failing run shows the whole text.
		assertTrue(html, html.contains("<li>Diabète</li>") && html.contains("<li>IDM</li>"));
	}

	@Test
	public void listAsHtmlGivesTheHtmlAndTheList() throws Exception {
		DXRespondAccessorClient client = new DXRespondAccessorClient(new URL(url));
		IPair<String, List<DxRespond>> pair = client.listAsHtml("app", "client", DESC, "fr");
		// The lang attribute comes from the language argument "fr", followed by the first term D2.
		assertTrue(pair.getFirst().startsWith("<ul lang=\"fr\"><li>D2</li>"));
		// The list inside the pair must match a plain list call term for term.
		assertEquals(descriptions(client.list("app", "client", DESC, "fr")), descriptions(pair.getSecond()));
		client.dispose();
	}

	@Test
	public void emptyDescriptionIsAnError() throws Exception {
		try {
			new DXRespondAccessorClient(new URL(url)).list("app", "client", "", "fr");
			fail();
		} catch (RuntimeException e) {
			// The message is the one the server puts in its error object for an empty description.
			assertEquals("La description est vide", e.getMessage());
		}
		// FastDiagnostic, unlike the accessor client, does not throw on empty input: it gives an
		// empty list and an empty string.
		assertTrue(FastDiagnostic.getFastDiagnostic("", "fr", url).isEmpty());
		assertEquals("", FastDiagnostic.getFastDiagnosticAsHtml("", "fr", url));
	}

	@Test
	public void nullClientAnswersNothing() {
		try {
			// Before any setInstance the shared instance is unset and getInstance throws.
			DXRespondAccessorClient.getInstance();
			fail();
		} catch (IllegalStateException e) {
		}
		NullDXRespondAccessorClient client = new NullDXRespondAccessorClient();
		DXRespondAccessorClient.setInstance(client);
		assertSame(client, DXRespondAccessorClient.getInstance());
		assertTrue(client.list("app", "client", DESC, "fr").isEmpty());
		assertNull(client.listAsHtml("app", "client", DESC, "fr"));
		// Reset so the static instance set here does not carry over into other tests.
		DXRespondAccessorClient.setInstance(null);
	}

	@Test
	public void keyDependsOnApplicationAndClient() {
		KeyGenerator generator = new KeyGenerator();
		String key = generator.generate("app", "client");
		assertEquals(key, new KeyGenerator().generate("app", "client"));
		assertNotEquals(key, generator.generate("app", "other"));
		// The same generator gives the same key again for the same pair.
		assertEquals(key, generator.generate("app", "client"));
	}

}
