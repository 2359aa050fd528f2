/*
 * Stand-in for the DX ("fast diagnostic") server, which cannot be had here: no diagnosis engine.
 * GET /ca.ralvivio.dx/jaxrs/dx?desc=...&lang=...&asHtml=... answers one diagnosis per term of desc
 * (terms separated by , . :), as JSON that ResponseReader reads; an empty desc answers an error.
 * The headers client, application and key are not checked.
 */
package dxserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public class DxServer {

	public static HttpServer start(int port) throws IOException {
		HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		server.createContext("/ca.ralvivio.dx/jaxrs/dx", DxServer::answer);
		server.start();
		return server;
	}

	public static void main(String[] args) throws IOException {
		start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
	}

	private static void answer(HttpExchange exchange) throws IOException {
		Map<String, String> query = new HashMap<>();
		String raw = exchange.getRequestURI().getRawQuery();
		if (raw != null)
			for (String param : raw.split("&")) {
				String[] pair = param.split("=", 2);
				query.put(pair[0], pair.length > 1 ? URLDecoder.decode(pair[1], "UTF-8") : "");
			}
		String desc = query.get("desc");
		JsonObject answer = new JsonObject();
		JsonObject error = new JsonObject();
		if (desc == null || desc.trim().isEmpty()) {
			answer.add("struct", null);
			answer.add("html", null);
			error.addProperty("ind", true);
			error.addProperty("message", "La description est vide");
		} else {
			JsonArray struct = new JsonArray();
			StringBuilder html = new StringBuilder("<ul lang=\"" + query.get("lang") + "\">");
			for (String term : desc.split("[,.:]")) {
				term = term.trim();
				if (term.isEmpty())
					continue;
				JsonObject dx = new JsonObject();
				dx.addProperty("code", term.toUpperCase());
				dx.addProperty("description", term);
				struct.add(dx);
				html.append("<li>").append(term).append("</li>");
			}
			answer.add("struct", struct);
			answer.addProperty("html", Boolean.parseBoolean(query.get("asHtml")) ? html + "</ul>" : null);
			error.add("ind", null);
			error.add("message", null);
		}
		answer.add("error", error);
		byte[] body = answer.toString().getBytes(StandardCharsets.UTF_8);
		exchange.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
		exchange.sendResponseHeaders(200, body.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(body);
		}
	}

}
