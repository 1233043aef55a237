// Stand-in for the mobile-keys SDK (com.assaabloy.mobilekeys.api, not served): only the members
// the app calls, written from its callers. No reader or phone radio is touched.
package com.assaabloy.mobilekeys.api.ble;

import android.content.Context;

/** Opens a reader when the phone is tapped against it. */
public class TapOpeningTrigger extends OpeningTrigger {
    private final Context context;

    public TapOpeningTrigger(Context context) {
        this.context = context;
    }
}
