// Stand-in for the mobile-keys SDK (com.selbevia.origo, not served): only the members the app and
// the SDK files of the first commit call or implement, written from their callers.
package com.selbevia.origo.api.sds.internal;

/** The SDK's settings-store session class; only its branch counters (e, d are the SDK's names) are called. */
public final class o {
    public static int e;
    public static int d = 1;

    private o() {
    }
}
