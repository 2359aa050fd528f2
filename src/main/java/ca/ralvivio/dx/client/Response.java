package ca.ralvivio.dx.client;

/**
 * Classe qui permet
 * de gerer l'erreur
 *
 * @param <T>
 */
public class Response<T> {

	/**
	 * Objet metier renvoyé par la fonction
	 */
	public T struct;
	
	/**
	 * Le contenu html
	 */
	public String html;
	
	
	/**
	 * Indique si une erreur a
	 * été generée
	 */
	public Boolean errorIndicator;

	/**
	 * Contient le message de l'erreur 
	 * si errorIndicator est à true
	 */
	public String errorMessage;

	/**
	 * html and struct are printed in full, so the string can be long.
	 */
	@Override
	public String toString() {
		return String.format("Response [struct=%s, html=%s, errorIndicator=%s, errorMessage=%s]", struct, html,
				errorIndicator, errorMessage);
	}

	
}
