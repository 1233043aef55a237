// Stand-in for a string-decoder runtime that the code names (com.assaabloy.mobilekeys.api.analytics.encoding.util, not served). It
// decodes nothing: it only holds the signatures that the callers use.
package com.assaabloy.mobilekeys.api.analytics.encoding.util;

/** The key arithmetic of the decoder; it has no key table and fails. */
public final class CipherMath {
    private CipherMath() {
    }

    public static int advance(int a, int b, int c, int d) {
        throw new UnsupportedOperationException("no string decoder in this build");
    }
}
