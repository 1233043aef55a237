// Stand-in for the mobile-keys SDK (com.selbevia.origo, not served): only the members the app and
// the SDK files of the first commit call or implement, written from their callers.
package com.selbevia.origo.api.sds.internal;

import java.util.Set;

/** Reads and writes of the SDK's settings store (SdsStore, kept in memory). */
public final class SdsHelper {
    /** The store's helper instance. */
    public static final SdsUtil sdsUtil = new SdsUtil();

    private SdsHelper() {
    }

    public static final class SdsUtil {
        private SdsUtil() {
        }

        /** The stored flag of that key, false before any. */
        public static boolean getFlag(String key) {
            return Boolean.TRUE.equals(SdsStore.get(key));
        }

        /** Stores the flag of that key. */
        public static void writeFlag(String key, boolean value) {
            SdsStore.put(key, value);
        }

        public static long getLong(long defaultValue, String key) {
            Object value = SdsStore.get(key);
            return value instanceof Number ? ((Number) value).longValue() : defaultValue;
        }

        public static long getLong(String key) {
            return getLong(0L, key);
        }

        public static int getInt(int defaultValue, String key) {
            Object value = SdsStore.get(key);
            return value instanceof Number ? ((Number) value).intValue() : defaultValue;
        }

        public static String getString(String key, String defaultValue) {
            Object value = SdsStore.get(key);
            return value instanceof String ? (String) value : defaultValue;
        }

        public static String getString(String key) {
            return getString(key, null);
        }

        public static String lookup(String key) {
            return getString(key);
        }

        @SuppressWarnings("unchecked")
        public static Set<String> getStringSet(String key) {
            Object value = SdsStore.get(key);
            return value instanceof Set ? (Set<String>) value : null;
        }

        /** Stores the value of that key. */
        public static void store(String key, Object value) {
            SdsStore.put(key, value);
        }

        /** Stores the data of that key. */
        public static void storeData(String key, Object data) {
            SdsStore.put(key, data);
        }

        /** Runs the store call it is handed: {key, value} stores the value, {key} removes the key. */
        public static Object dispatch(Object[] args, int selectorA, int selectorB, int selectorC) {
            if (args.length > 1) {
                SdsStore.put((String) args[0], args[1]);
            } else {
                SdsStore.remove((String) args[0]);
            }
            return null;
        }
    }
}
