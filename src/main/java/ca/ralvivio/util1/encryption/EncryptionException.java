/*
 * Checked exception carrying the cause of a failed encryption, such as DesEncrypter's
 * GeneralSecurityException.
 */
package ca.ralvivio.util1.encryption;

public class EncryptionException extends Exception {

	public EncryptionException(Throwable cause) {
		super(cause);
	}

}
