/*
 * Forwards get() to whatever provider is later stored in the public delegate field, and throws
 * IllegalStateException while that field is still null.
 */
package di.provider;

public final class DelegateProvider<T> implements Provider<T> {
    public Provider<T> delegate;

    @Override
    public final T get() {
        Provider<T> provider = this.delegate;
        if (provider != null) {
            return provider.get();
        }
        throw new IllegalStateException();
    }
}
