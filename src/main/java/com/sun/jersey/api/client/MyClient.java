/*
 * Jersey Client that hands out MyWebResource wrappers; being in Jersey's package lets it reach
 * MyWebResource's package-private constructor.
 */
package com.sun.jersey.api.client;

import com.sun.jersey.api.client.config.ClientConfig;

import java.net.URI;

public class MyClient extends Client {

	public MyClient(ClientHandler root, ClientConfig config) {
		super(root, config);
	}

	public MyWebResource myResource(URI uri) {
		return new MyWebResource(resource(uri));
	}

}
