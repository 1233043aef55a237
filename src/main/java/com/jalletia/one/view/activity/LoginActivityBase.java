/*
 * Base for the login activity: it registers a context listener in its constructor and, once a
 * context is available, injects through the generated component a single time.
 */
package com.jalletia.one.view.activity;

public abstract class LoginActivityBase extends BaseActivity {
    public boolean injected2 = false;

    public LoginActivityBase() {
        addOnContextAvailableListener(new LoginInjectionListener(this));
    }

    // Injects dependencies only once, on the first available context.
    @Override
    public final void inject() {
        if (this.injected2) {
            return;
        }
        // The flag is set before the component call, so a second inject arriving during injection
        // also returns early.
        this.injected2 = true;
        ((LoginActivityListener) generatedComponent()).onLoginEvent((LoginActivity) this);
    }
}
