// Stand-in for the mobile-keys SDK (com.selbevia.origo, not served): only the members the app and
// the SDK files of the first commit call or implement, written from their callers.
package com.selbevia.origo.network.provider;

/** The SDK's request-header strings: hidden in the SDK, so they decode nothing here (answer ""); c is a counter. */
public final class f_2 {
    public static int c;

    private f_2() {
    }

    public static void a(String text, boolean flag, int[] table, Object[] out) {
        out[0] = "";
    }

    public static void b(String text, int shift, Object[] out) {
        out[0] = "";
    }
}
