// Stand-in for the mobile-keys SDK's analytics codec (com.selbevia.origo.analytics.codec, not
// served): only the member the app calls, written from its caller. No analytics run here.
package com.selbevia.origo.analytics.codec;

import android.content.Context;

public final class f_2 {

    private f_2() {
    }

    /** Whether the SDK's analytics are set up and may send: never here. */
    public static boolean a(Context context) {
        return false;
    }
}
