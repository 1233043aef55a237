// Stand-in for the mobile-keys SDK (com.assaabloy.mobilekeys.api, not served): only the members
// the app calls, written from its callers. No reader or phone radio is touched.
package com.assaabloy.mobilekeys.api.ble;

/** Opens a reader once it stays in range, for up to the given time (ms), with the given opening type. */
public abstract class RangeBasedOpeningTrigger extends OpeningTrigger {
    private final long timeoutMillis;
    private final OpeningType openingType;

    protected RangeBasedOpeningTrigger(long timeoutMillis, OpeningType openingType) {
        this.timeoutMillis = timeoutMillis;
        this.openingType = openingType;
    }

    public abstract boolean isInRange(Reader reader);

    @Override
    public OpeningTriggerAction onScanReceived(Reader reader) {
        return isInRange(reader) ? OpeningTriggerAction.openingAction() : OpeningTriggerAction.noOpening();
    }
}
