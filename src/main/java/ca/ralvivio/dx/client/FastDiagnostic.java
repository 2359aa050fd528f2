/*
 * Static entry points that build a fresh DXRespondAccessorClient for each call, falling back to a
 * default server when url is null, and query it with empty application and client values. Every
 * failure, including a malformed url or an error response, is logged as a warning and swallowed.
 */
package ca.ralvivio.dx.client;

import ca.ralvivio.util1.IPair;

import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

public class FastDiagnostic {

	private static final String DEFAULT_URL = "http://dx-server.example:8080/";

	private static final Logger logger = Logger.getLogger(FastDiagnostic.class.getName());
	
	public static List<DxRespond> getFastDiagnostic(String description, String langue) {
		return getFastDiagnostic(description, langue, null);
	}
	
	public static List<DxRespond> getFastDiagnostic(String description, String langue, String url) {
		List<DxRespond> list = new ArrayList<>();
		try {
			URL urlObj;
			if (url != null)
				urlObj = new URL(url);
			else 
				urlObj = new URL(DEFAULT_URL);
			DXRespondAccessorClient dxrc = new DXRespondAccessorClient(urlObj);
			// On failure, list keeps its empty initial value, so callers get an empty list rather
			// than an exception.
			list = dxrc.list("", "", description, langue);
		} catch (Exception e) {
			logger.log(Level.WARNING, "Failed to call fast diagnostic.", e);
		}
		return list;
	}
	
	public static String getFastDiagnosticAsHtml(String description, String langue, String url) {
		String rep = "";
		try {
			URL urlObj;
			if (url != null)
				urlObj = new URL(url);
			else 
				urlObj = new URL(DEFAULT_URL);
			DXRespondAccessorClient dxrc = new DXRespondAccessorClient(urlObj);
			IPair<String, List<DxRespond>> r = dxrc.listAsHtml("", "", description, langue);
			// A null pair or null HTML gives an empty string.
			rep = r != null && r.getFirst() != null ? r.getFirst() : ""; 
		} catch (Exception e) {
			logger.log(Level.WARNING, "Failed to call fast diagnostic.", e);
		}
		return rep;
	}
	
}
