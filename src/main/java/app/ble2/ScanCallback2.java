/*
 * Receives scan lifecycle events: start, each result, stop, failure and batch readiness.
 */
package app.ble2;

import android.bluetooth.le.ScanResult;

public interface ScanCallback2 {
    void onScanStarted();
    void onScanResult(ScanResult result);
    void onScanStopped();
    void onScanFailed();
    void onBatchReady();
}
