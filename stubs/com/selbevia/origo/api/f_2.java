// Stand-in for the mobile-keys SDK (com.selbevia.origo.api, not served): only the members the app
// calls, written from its callers (the one-letter names are the ones the app calls).
package com.selbevia.origo.api;

/** Two counters that the app's code steps while it enables NFC. */
public final class f_2 {
    public static int f;
    public static int g;

    private f_2() {
    }
}
