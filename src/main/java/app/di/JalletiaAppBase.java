package app.di;

import com.jalletia.one.JalletiaApp;
import android.app.Application;
import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class JalletiaAppBase extends Application implements GeneratedComponentManager {

    public boolean initialized = false; // Track initialization

    @Override
    public final Object generatedComponent() {
        return generatedComponentHolder.generatedComponent();
    }

    // Holds the component management logic for this application; the component is built on first
    // use.
    public final ApplicationComponentManager generatedComponentHolder =
            new ApplicationComponentManager(() -> new AppComponent(this));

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
