/*
 * Declares a generic interface over two type parameters that has no methods.
 */
package app.functional;

public interface TypedMapping<T, R> {
}
