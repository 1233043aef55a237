// Stand-in for the mobile-keys SDK (com.assaabloy.mobilekeys.api, not served): only the members
// the app calls, written from its callers. No reader or phone radio is touched.
package com.assaabloy.mobilekeys.api.ble;

/** The result of one opening: its status and the reader's reply, if any. */
public class OpeningResult {
    private final OpeningStatus openingStatus;
    private final byte[] statusPayload;

    public OpeningResult(OpeningStatus openingStatus, byte[] statusPayload) {
        this.openingStatus = openingStatus;
        this.statusPayload = statusPayload;
    }

    public OpeningStatus getOpeningStatus() {
        return openingStatus;
    }

    @Override
    public String toString() {
        return "OpeningResult{openingStatus=" + openingStatus + "}";
    }
}
