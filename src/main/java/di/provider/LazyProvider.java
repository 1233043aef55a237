/*
 * Caches the first value a SwitchProvider returns, then drops the delegate so that later get()
 * calls return the stored instance without calling it again.
 */
package di.provider;

import app.di.AppComponent;

public final class LazyProvider<T> implements Provider<T> {
    public static final Object UNINITIALIZED = new Object();
    public volatile AppComponent.SwitchProvider delegate;
    public volatile Object instance;

    @Override
    public final T get() {
        T t = (T) this.instance;
        // The delegate is consulted only while instance is the UNINITIALIZED sentinel, and no
        // constructor sets that; with the default null instance, get() returns null.
        if (t == UNINITIALIZED) {
            AppComponent.SwitchProvider switchProvider = this.delegate;
            // Instance is written before delegate is nulled, so a null delegate here means a value
            // is already stored, and instance is read again.
            if (switchProvider == null) {
                return (T) this.instance;
            } else {
                t = (T) switchProvider.get();
                this.instance = t;
                this.delegate = null;
            }
        }
        return t;
    }
}
