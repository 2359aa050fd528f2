/*
 * Base for HTTP accessors. The constructor builds one Jersey client with ResponseReader and
 * RequestWriter registered. Subclasses fetch that client through getClient, build request URIs
 * from the stored address with getSecureURI, and pass each decoded Response to processResponse.
 * Call dispose once the accessor is done.
 */
package ca.ralvivio.dx.client;

import com.sun.jersey.api.client.MyClient;
import com.sun.jersey.api.client.config.ClientConfig;
import com.sun.jersey.api.client.config.DefaultClientConfig;
import com.sun.jersey.client.urlconnection.URLConnectionClientHandler;

import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public abstract class AbstractAccessorClient {
	private MyClient client;
	private final URL address;
	

	public AbstractAccessorClient(URL address){
		this.address = address;
		ClientConfig cc = new DefaultClientConfig();
		cc.getClasses().add(ResponseReader.class);
		cc.getClasses().add(RequestWriter.class);
		client = new MyClient(new URLConnectionClientHandler(), cc);

	}

	

	protected void processResponse(Response<?> response){
		if (response.errorIndicator)
			throw new RuntimeException(response.errorMessage);
	}
	
	protected MyClient getClient(){
		return client;
	}
	
	public void dispose(){
		client.destroy();
	}


	/**
	 * Keeps only the protocol, host and port of the address and puts path in its place, dropping
	 * any query and fragment. For example, scheme https, host h, port 8443 and path /p give
	 * authority h:8443 with path /p. A port of -1 is left out.
	 */
	protected URI getSecureURI(String path){
		try {
			return new URI(address.getProtocol(), null, address.getHost(), address.getPort(),path, null, null);
		} catch (URISyntaxException e) {
			throw new RuntimeException(e);
		}
	}


	/**
	 * Builds a map from alternating String keys and values, so asMap("a", 1, "b", 2) gives a=1 and
	 * b=2. A repeated key keeps its last value, and a key that is not a String fails the cast.
	 */
	protected static Map<String,Object> asMap(Object... objects){
		if (objects == null)
			return null;
		if (objects.length == 0)
			return Collections.emptyMap();
		if (objects.length % 2 != 0)
			throw new IllegalArgumentException("array must contains values by pair String, Object");
		Map<String,Object> map = new HashMap<>(objects.length / 2);
		for (int i = 0; i < objects.length; ){
			String key = (String) objects[i++];
			if (key == null)
				throw new IllegalArgumentException("key cant be null");
			Object value = objects[i++];
			map.put(key, value);
		}
		return map;
	}

}
