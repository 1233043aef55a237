/*
 * Runs dependency injection once per activity instance. The constructor registers a listener that
 * calls inject when a context becomes available, and the injected3 flag turns any later call into
 * a no-op.
 */
package com.jalletia.one.view.activity;

public abstract class BaseInjectableActivity extends BaseActivity {
    public boolean injected3 = false;

    public BaseInjectableActivity() {
        addOnContextAvailableListener(new InjectionListener(this));
    }

    @Override
    public final void inject() {
        if (!this.injected3) {
            this.injected3 = true;
            ((ActivityInjector) generatedComponent()).inject((MainActivity) this);
        }
    }
}
