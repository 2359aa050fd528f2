/*
 * Wraps a Jersey WebResource for GET calls: header and accept values wait here and are applied
 * only in get, while query parameters go into the wrapped resource at once.
 */
package com.sun.jersey.api.client;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Ressource qui garde elle-même les en-têtes, le type accepté
 * et les paramètres de requête jusqu'à l'envoi
 */
public class MyWebResource {

	private WebResource resource;
	/**
	 * A second header with the same name replaces the first; insertion order is kept for sending.
	 */
	private final Map<String, Object> headers = new LinkedHashMap<>();
	private String accept;

	MyWebResource(WebResource resource) {
		this.resource = resource;
	}

	public void header(String name, Object value) {
		headers.put(name, value);
	}

	public void accept(String type) {
		accept = type;
	}

	public void queryParam(String key, String value) {
		// queryParam returns a new WebResource, so the field must be replaced or the parameter is
		// lost.
		resource = resource.queryParam(key, value);
	}

	public <T> T get(GenericType<T> gt) {
		WebResource.Builder builder = resource.accept(accept);
		for (Map.Entry<String, Object> header : headers.entrySet())
			builder.header(header.getKey(), header.getValue());
		return builder.get(gt);
	}

}
