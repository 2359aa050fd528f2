/*
 * Turns a string into the Base64 text of its DES encryption under a fixed built-in phrase; each
 * call builds its own key and cipher, so calls share no state.
 */
package ca.ralvivio.util1.encryption;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

public class DesEncrypter {

	private static final String PASS_PHRASE = "ralvivio-dx";

	/**
	 * Chiffre le texte en DES sous la phrase de passe
	 * et le renvoie en Base64
	 */
	public static String encryptMe(String text) throws EncryptionException {
		try {
			// DESKeySpec takes only the first 8 bytes of the phrase's UTF-8 form as the key.
			DESKeySpec spec = new DESKeySpec(PASS_PHRASE.getBytes(StandardCharsets.UTF_8));
			// ECB under one fixed key means equal input always gives equal output.
			Cipher cipher = Cipher.getInstance("DES/ECB/PKCS5Padding");
			cipher.init(Cipher.ENCRYPT_MODE, SecretKeyFactory.getInstance("DES").generateSecret(spec));
			// A null text throws NullPointerException here, which is not wrapped.
			return Base64.getEncoder().encodeToString(cipher.doFinal(text.getBytes(StandardCharsets.UTF_8)));
		} catch (GeneralSecurityException e) {
			throw new EncryptionException(e);
		}
	}

}
