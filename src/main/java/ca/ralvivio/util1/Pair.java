/*
 * Immutable pair held in final fields; callers build it only through newPair, which hands it back
 * typed as IPair, and null values are stored as given.
 */
package ca.ralvivio.util1;

public class Pair<A, B> implements IPair<A, B> {

	private final A first;
	private final B second;

	private Pair(A first, B second) {
		this.first = first;
		this.second = second;
	}

	public static <A, B> IPair<A, B> newPair(A first, B second) {
		return new Pair<>(first, second);
	}

	public A getFirst() {
		return first;
	}

	public B getSecond() {
		return second;
	}

}
