// Stand-in for the mobile-keys SDK (com.selbevia.origo, not served): only the members the app and
// the SDK files of the first commit call or implement, written from their callers.
package model;

/** Sync settings handed to the reader-location service by its data provider: the settings and their raw data. */
public final class SyncSettings {
    private final Config config;
    private final Object data;

    public SyncSettings(Config config, Object data) {
        this.config = config;
        this.data = data;
    }

    public Config config() {
        return config;
    }

    public Object data() {
        return data;
    }

    /** The values the sensor stores. */
    public static final class Config {
        public Object syncType;
        public Object readInterval;
        public Object frequency;
        public Object retryAttempt;
        public Object retryInterval;
        public Object deviceTimeDelta;
    }
}
