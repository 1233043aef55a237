/*
 * Declares a generic interface over two input types and a result type; it has no methods.
 */
package app.functional;

public interface Combiner<T1, T2, R> {
}
