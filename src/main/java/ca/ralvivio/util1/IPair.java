/*
 * Read-only view of two values, first and second, of possibly different types.
 */
package ca.ralvivio.util1;

public interface IPair<A, B> {

	A getFirst();

	B getSecond();

}
