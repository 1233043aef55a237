// Stand-in for the mobile-keys SDK (com.selbevia.origo, not served): only the members the app and
// the SDK files of the first commit call or implement, written from their callers.
package com.selbevia.origo.api.sds.internal;

import java.util.HashMap;
import java.util.Map;

/** The SDK's small settings store, kept in memory. */
public final class SdsStore {
    private static final Map<String, Object> values = new HashMap<>();

    private SdsStore() {
    }

    public static synchronized long getLong(long defaultValue, String key) {
        Object value = values.get(key);
        return value instanceof Long ? (Long) value : defaultValue;
    }

    public static synchronized void setFlag(String key, boolean value) {
        values.put(key, value);
    }

    public static synchronized Object get(String key) {
        return values.get(key);
    }

    public static synchronized void put(String key, Object value) {
        values.put(key, value);
    }

    public static synchronized void remove(String key) {
        values.remove(key);
    }
}
