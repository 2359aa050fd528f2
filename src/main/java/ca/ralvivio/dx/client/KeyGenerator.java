/*
 * Derives the key sent with each request from client and application. The key is cached together
 * with the pair it was made for and is recomputed only when either value changes or no key exists
 * yet.
 */
package ca.ralvivio.dx.client;

import ca.ralvivio.util1.encryption.DesEncrypter;
import ca.ralvivio.util1.encryption.EncryptionException;

import java.util.logging.Level;
import java.util.logging.Logger;

public class KeyGenerator {

	private static final Logger logger = Logger.getLogger(KeyGenerator.class.getName());

	private String key;
	private String client;
	private String application;

	public String generate(String application, String client) {

		if ( this.key == null || ! areEquals(application, this.application) || ! areEquals(client, this.client)){
			this.application = application;
			this.client = client;
			// compute key
			String raw = client + ";" + application;
			try {
				this.key = DesEncrypter.encryptMe(raw);
				// Quick and dirty fix (remove last 2 chars if CR,LF)
				byte[] bytes = this.key.getBytes();
				if (bytes[bytes.length-1] == '\n' && bytes[bytes.length-2] == '\r'){
					byte[] bytes2 = new byte[bytes.length-2];
					System.arraycopy(bytes, 0, bytes2, 0, bytes2.length);
					this.key = new String(bytes2);
				}
			} catch (EncryptionException e) {
				logger.log(Level.SEVERE, "Failed to generate key for application " + application + " and client " + client, e);
				throw new RuntimeException(e);
			}
		}
		return this.key;
	}

	/**
	 * Null-safe equality: two nulls match, but a single null does not.
	 */
	private static boolean areEquals(Object o1, Object o2){
		if (o1 == null && o2 == null)
			return true;
		if (o1 == null || o2 == null)
			return false;
		return o1.equals(o2);
	}

}
