/*
 * Retained-scope component that hands each activity a ComponentHolder carrying the application
 * component and this instance, and supplies an ActivityRetainedLifecycle. The lifecycle provider
 * is wrapped in DoubleCheck, so the first getActivityRetainedLifecycle() call creates a
 * RetainedLifecycleImpl and later calls on the same instance return that one.
 */
package app.di;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl;
import dagger.internal.DoubleCheck;
import dagger.internal.Provider;

/**
 * Retained component: builds component holders and lazily provides a single lifecycle instance.
 */
public final class ScopedComponentImpl extends ComponentBaseB {

    /**
     * Same object as this; passed to every ComponentHolder as its scoped component.
     */
    public final ScopedComponentImpl self = this;

    public final AppComponent appComponent;
    public final Provider<ActivityRetainedLifecycle> provider;

    public ScopedComponentImpl(AppComponent appComponent) {
        this.appComponent = appComponent;
        // Wrapped once, so every getActivityRetainedLifecycle() call shares this provider.
        this.provider = DoubleCheck.provider(new ProviderImpl<>());
    }

    @Override
    public final ComponentHolder activityComponentBuilder() {
        return new ComponentHolder(appComponent, self);
    }

    @Override
    public final ActivityRetainedLifecycle getActivityRetainedLifecycle() {
        return provider.get();
    }

    public static final class ProviderImpl<T> implements Provider<T> {

        @Override
        public final T get() {
            return (T) new RetainedLifecycleImpl();
        }
    }
}
