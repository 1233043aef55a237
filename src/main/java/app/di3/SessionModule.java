package app.di3;

import app.config3.AppSettings;

public final class SessionModule {

    /**
     * Reading SharedLazy.lazyValue first initializes SharedLazy if needed; every call returns new
     * AppSettings.
     */
    public static AppSettings createSession() {
        // Reads the shared field before creating the settings.
        Object value = SharedLazy.lazyValue;
        return new AppSettings();
    }
}
