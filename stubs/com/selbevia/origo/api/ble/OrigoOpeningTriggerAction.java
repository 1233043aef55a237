// Stand-in for the mobile-keys SDK (com.selbevia.origo.api, not served): only the members the app
// calls, written from its callers (the one-letter names are the ones the app calls).
package com.selbevia.origo.api.ble;

import com.assaabloy.mobilekeys.api.ble.OpeningTriggerAction;

/**
 * Wraps the action a trigger decided. a(holder) unwraps holder[0]; b and c are two counters that
 * the app's code steps.
 */
public class OrigoOpeningTriggerAction {
    public static int b;
    public static int c;

    private final OpeningTriggerAction action;

    public OrigoOpeningTriggerAction(OpeningTriggerAction action) {
        this.action = action;
    }

    public static OpeningTriggerAction a(Object[] holder) {
        Object held = holder[0];
        return held instanceof OrigoOpeningTriggerAction ? ((OrigoOpeningTriggerAction) held).action : (OpeningTriggerAction) held;
    }
}
