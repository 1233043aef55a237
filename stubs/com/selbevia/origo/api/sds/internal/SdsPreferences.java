// Stand-in for the mobile-keys SDK (com.selbevia.origo, not served): only the members the app and
// the SDK files of the first commit call or implement, written from their callers.
package com.selbevia.origo.api.sds.internal;

/** The SDK's settings store under the name the location tracker uses (backed by SdsStore). */
public final class SdsPreferences {
    private SdsPreferences() {
    }

    public static final class Store {
        private Store() {
        }

        public static String getString(String key, String defaultValue) {
            return SdsHelper.SdsUtil.getString(key, defaultValue);
        }

        public static void putString(String key, String value) {
            SdsStore.put(key, value);
        }

        public static long getLong(String key) {
            return SdsHelper.SdsUtil.getLong(key);
        }

        public static long getLongOrDefault(long defaultValue, String key) {
            return SdsHelper.SdsUtil.getLong(defaultValue, key);
        }

        public static boolean getBoolean(String key) {
            return Boolean.TRUE.equals(SdsStore.get(key));
        }

        public static Object dispatch(Object[] args, int selectorA, int selectorB, int selectorC) {
            return SdsHelper.SdsUtil.dispatch(args, selectorA, selectorB, selectorC);
        }
    }
}
