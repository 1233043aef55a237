/*
 * Base for the splash screen. It registers a context-available listener at construction and
 * performs injection at most once through the generated component.
 */
package com.jalletia.one.view.activity;

/** @noinspection ALL*/
public abstract class SplashActivityBase extends BaseActivity {
    public boolean injected4 = false;
    public SplashActivityBase() {
        this.addOnContextAvailableListener(new OwnerInjectionListener(this));
    }
    @Override
    public final void inject() {
        // The flag turns repeated inject calls into no-ops. The cast requires this instance to be
        // a SplashActivity.
        if (!injected4) {
            injected4 = true;
            ((SplashActivityListener) this.generatedComponent()).onSplashEvent(((SplashActivity) this));
        }
    }
}
