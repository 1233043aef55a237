// Stand-in for the mobile-keys SDK (com.assaabloy.mobilekeys.api, not served): only the members
// the app calls, written from its callers. No reader or phone radio is touched.
package com.assaabloy.mobilekeys.api.ble;

/**
 * Decides when a reader in reach is opened. The SDK calls these hooks while it scans; the
 * stand-in never scans, so only the app's own calls reach them.
 */
public abstract class OpeningTrigger {
    private final BleScanner bleScanner = new BleScanner();

    protected BleScanner getBleScanner() {
        return bleScanner;
    }

    public void onCreate() {
    }

    public void onDestroy() {
    }

    public void onStart() {
    }

    public void onStop() {
    }

    public void onReadersInRange() {
    }

    public void onNoReadersInRange() {
    }

    public OpeningTriggerAction onScanReceived(Reader reader) {
        return OpeningTriggerAction.noOpening();
    }

    public void onSessionFinished(String text, OpeningStatus status, OpeningType type) {
    }
}
