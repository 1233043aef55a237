// Stand-in for the mobile-keys SDK (com.assaabloy.mobilekeys.api, not served): only the members
// the app calls, written from its callers.
package com.assaabloy.mobilekeys.api.internal.util;

/** String helpers of the SDK; a(...) formats the arguments into the template. */
public final class h_2 {
    private h_2() {
    }

    public static String a(Object[] args, int count, String format, String fallback) {
        return String.format(format, args);
    }
}
