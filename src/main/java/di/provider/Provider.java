/*
 * Marker interface that makes every provider here also an inject.RepositoryProvider, without
 * adding methods of its own.
 */
package di.provider;

public interface Provider<T> extends inject.RepositoryProvider<T> {
}
