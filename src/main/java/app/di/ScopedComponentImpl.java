package app.di;

/**
 * Retained component: builds component holders and lazily provides a single lifecycle instance.
 */
public final class ScopedComponentImpl extends ComponentBaseB {

    public final ScopedComponentImpl self = this;

    public final AppComponent appComponent;
    public final jm.e_2<am.a_2> provider;

    public ScopedComponentImpl(AppComponent appComponent) {
        this.appComponent = appComponent;
        // Wrapped once, so every b() call shares this provider.
        this.provider = jm.b_2.a(new ProviderImpl<>());
    }

    @Override
    public final ComponentHolder a() {
        return new ComponentHolder(appComponent, self);
    }

    @Override
    public final am.a_2 b() {
        return provider.get();
    }

    public static final class ProviderImpl<T> implements jm.e_2<T> {

        @Override
        public final T get() {
            // Builds a new object on each call. The cast to T is unchecked, so a wrong T fails
            // only at the caller.
            return (T) new em.e_2();
        }
    }
}
