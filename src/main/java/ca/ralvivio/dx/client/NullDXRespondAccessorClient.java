/*
 * Accessor that makes no requests. list returns an empty list and listAsHtml returns null, so the
 * null address passed to the parent is never used to build a URI.
 */
package ca.ralvivio.dx.client;

import ca.ralvivio.util1.IPair;

import java.util.Collections;
import java.util.List;

public class NullDXRespondAccessorClient extends DXRespondAccessorClient {

	public NullDXRespondAccessorClient() {
		super(null);
	}
	@Override
	public List<DxRespond> list(String application, String codeClient, String description, String langue) {
		return Collections.emptyList();
	}
	@Override
	public IPair<String, List<DxRespond>> listAsHtml(String application, String codeClient, String description,	String langue) {
		return null;
	}
	
	
}
