// Stand-in for the mobile-keys SDK (com.assaabloy.mobilekeys.api, not served): only the members
// the app calls, written from its callers. No reader or phone radio is touched.
package com.assaabloy.mobilekeys.api.ble;

/** What a trigger decides for a scanned reader: open it, or do nothing. */
public class OpeningTriggerAction {
    public enum OpeningAction {
        OPEN,
        NONE
    }

    private final OpeningAction action;

    protected OpeningTriggerAction(OpeningAction action) {
        this.action = action;
    }

    public static OpeningTriggerAction noOpening() {
        return new OpeningTriggerAction(OpeningAction.NONE);
    }

    public static OpeningTriggerAction openingAction() {
        return new OpeningTriggerAction(OpeningAction.OPEN);
    }

    public OpeningAction action() {
        return action;
    }
}
