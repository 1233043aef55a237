// Stand-in for a helper class of the mobile-keys SDK in a renamed package (not served; see
// docs/scrambled-names.md): only the member the app calls, written from its caller.
package com.assaabloy.seos.access;

import java.util.List;

public final class a_2 {

    private a_2() {
    }

    /** Kind 1 (the one the app calls): the list's first item. */
    public static Object a(int kind, List list) {
        return list.get(0);
    }
}
