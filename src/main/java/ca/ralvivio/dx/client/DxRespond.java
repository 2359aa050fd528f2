package ca.ralvivio.dx.client;

/**
 * Un diagnostic renvoyé par le serveur DX
 */
public class DxRespond {

	/**
	 * Either field may be null; toString then prints "null".
	 */
	public String code;

	public String description;

	@Override
	public String toString() {
		return String.format("DxRespond [code=%s, description=%s]", code, description);
	}

}
