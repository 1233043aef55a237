package inject;

/**
 * Supplies an instance of T on each get(); whether it is a new one or a shared one is up to the
 * implementation. The graph's providers (di.provider.Provider) are of this type, and so are
 * dagger's.
 */
public interface RepositoryProvider<T> extends dagger.internal.Provider<T> {
}
