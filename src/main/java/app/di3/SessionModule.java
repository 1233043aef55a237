package app.di3;

import app.config3.AppSettings;

import di.provider.Provider;

public final class SessionModule implements Provider {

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
