package app.di;

import com.jalletia.one.JalletiaApp;

public abstract class JalletiaAppBase extends w6.b_2 implements im.b_2 {

    public boolean initialized = false; // Track initialization

    @Override
    public final Object generatedComponent() {
        return generatedComponentHolder.generatedComponent();
    }

    // Holds the component management logic for this application
    public final fm.d_2 generatedComponentHolder =
            new fm.d_2(new Object() {});

    // Injects the application once, before the base onCreate runs
    @Override
    public void onCreate() {
        // The flag is set before initialize runs, so if initialize throws, a later onCreate will
        // not retry it. The cast fails unless this is a JalletiaApp.
        if (this.initialized == false) {
            this.initialized = true;
            ((AppInitializer) generatedComponentHolder.generatedComponent()).initialize((JalletiaApp) this);
        }
        super.onCreate();
    }
}
