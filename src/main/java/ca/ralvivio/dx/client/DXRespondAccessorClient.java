/*
 * Client for the dx endpoint. Each call builds a resource on the fixed path under the configured
 * address and tags it with client, application and a key derived from both. It then issues a GET
 * and decodes the reply into a Response, whose error flag is checked before the struct or HTML is
 * returned. A static holder lets one configured instance be shared, and setInstance must run
 * before getInstance.
 */
package ca.ralvivio.dx.client;

import ca.ralvivio.util1.IPair;
import ca.ralvivio.util1.Pair;

import com.sun.jersey.api.client.MyWebResource;

import java.net.URI;
import java.net.URL;
import java.util.List;

import javax.ws.rs.core.MediaType;

public class DXRespondAccessorClient extends AbstractAccessorClient {

	private static DXRespondAccessorClient instance;
	private static final String path = "/ca.ralvivio.dx/jaxrs/dx";
	/**
	 * Caches the last key, so repeated calls with the same application and client reuse it.
	 */
	private KeyGenerator keyGenerator = new KeyGenerator();

	public static DXRespondAccessorClient getInstance() {
		if (instance == null)
			throw new IllegalStateException("no DXRespondAccessorClient instance has been configured");
		return instance;
	}

	public static void setInstance(DXRespondAccessorClient newInstance) {
		instance = newInstance;
	}

	public DXRespondAccessorClient(URL address) {
		super(address);
	}

	/**
	 * Differs from listAsHtml only in the asHtml value given to queryParam and in returning just
	 * the decoded list.
	 */
	public List<DxRespond> list(String application, String codeClient, String description, String langue) {
		MyWebResource r = newResource(getSecureURI(path) ,application, codeClient);
		r.accept(MediaType.APPLICATION_JSON);
		r.queryParam("desc" , description );
		r.queryParam("lang" , langue );
		r.queryParam("asHtml", String.valueOf(false));
		// DxRespond.class is the element type that ResponseReader decodes each struct array item
		// into.
		Response<List<DxRespond>> response = r.get(new ResponseType<List<DxRespond>>(DxRespond.class));
		processResponse(response);
		return response.struct;
	}

	public IPair<String, List<DxRespond>> listAsHtml(String application, String codeClient, String description, String langue) {
		MyWebResource r = newResource(getSecureURI(path) ,application, codeClient);
		r.accept(MediaType.APPLICATION_JSON);
		r.queryParam("desc" , description );
		r.queryParam("lang" , langue );
		r.queryParam("asHtml", String.valueOf(true));
		Response<List<DxRespond>> response = r.get(new ResponseType<List<DxRespond>>(DxRespond.class));
		processResponse(response);
		// The first value holds the HTML and the second holds the list.
		return Pair.newPair(response.html, response.struct);
	}

	private MyWebResource newResource(URI uri, String application, String codeClient) {
		MyWebResource r = getClient().myResource(uri);
		String key = keyGenerator.generate(application, codeClient);
		r.header("client"      , codeClient);
		r.header("application" , application);
		r.header("key"         , key);
		return r;
	}

}
