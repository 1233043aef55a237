/*
 * Wraps a provider so that its factory runs at most once and every later get() returns the same
 * cached object. The volatile instance field starts as the UNINITIALIZED sentinel, and the
 * volatile factory field is released once a value is stored. Construction is meant to go through
 * of(), because the public constructor leaves instance null rather than set to the sentinel.
 */
package di.provider;

public final class LazySingletonProvider<T> implements Provider<T> {
    public static final Object UNINITIALIZED = new Object();
    public volatile Provider<T> factory;
    public volatile Object instance;

    public LazySingletonProvider() {
    }

    /**
     * An argument that is already a LazySingletonProvider is returned as is, so repeated of()
     * calls never nest caches.
     */
    public static <P extends Provider<T>, T> Provider<T> of(P p) {
        if (p instanceof LazySingletonProvider) {
            return p;
        } else {
            LazySingletonProvider<T> lazySingletonProvider = new LazySingletonProvider<T>();
            lazySingletonProvider.instance = UNINITIALIZED;
            lazySingletonProvider.factory = p;
            return lazySingletonProvider;
        }
    }

    @Override
    public final T get() {
        Object result = this.instance;
        // The first read skips the lock once a value is cached; the second read, inside the lock,
        // stops two threads from both calling the factory.
        if (result == UNINITIALIZED) {
            synchronized (this) {
                result = this.instance;
                if (result == UNINITIALIZED) {
                    result = this.factory.get();
                    // Instance is read again after the factory returns because the factory call
                    // itself can re-enter get() on this same object.
                    Object current = this.instance;
                    // A recursive call may already have stored a different instance.
                    if (current != UNINITIALIZED && current != result) {
                        throw new IllegalStateException("Scoped provider was invoked recursively returning different results: "
                                + current + " & " + result + ". This is likely due to a circular dependency.");
                    }
                    this.instance = result;
                    // Once instance holds the result it no longer equals the sentinel, so factory
                    // is never read again and is cleared.
                    this.factory = null;
                }
            }
        }
        return (T) result;
    }

}
