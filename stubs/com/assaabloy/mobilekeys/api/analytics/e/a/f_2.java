// Stand-in for the mobile-keys SDK (com.assaabloy.mobilekeys.api, not served): only the members
// the app calls, written from its callers. a(...) is the counter step the app's code calls.
package com.assaabloy.mobilekeys.api.analytics.e.a;

public final class f_2 {
    private f_2() {
    }

    /** (x + y) mod m, the step that the callers' bit arithmetic spells out. */
    public static int a(int x, int y, int c, int m) {
        return (x + y) % m;
    }
}
