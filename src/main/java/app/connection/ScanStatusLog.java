/*
 * Returns a fixed scanning, selection or offline QR log string, chosen by kind.
 */
package app.connection;

import kotlin.jvm.functions.Function0;

/**
 * Supplies a log message selected by {@code kind}.
 */
public final class ScanStatusLog implements Function0 {

    public final int kind;

    public ScanStatusLog(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        // The checks run in order 0, then 1, and any other value gives the offline QR string.
        if (kind == 0) {
            return "tryScanning: Keys provisioned.";
        }
        if (kind == 1) {
            return "processSelection: Invalid selection; there are breaks in between.";
        }

        return ">>>QRCode -offline 1";
    }
}
