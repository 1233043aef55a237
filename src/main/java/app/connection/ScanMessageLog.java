/*
 * Returns one of three fixed scanning, migration or QR log strings, chosen by kind.
 */
package app.connection;

import kotlin.jvm.functions.Function0;

import app.util.PrefsCache;

import rx.EventChannel;

public final class ScanMessageLog implements Function0 {

    public final int kind;

    public ScanMessageLog(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        // Kind 0 and kind 1 are explicit, and every other kind gives the QR pass message.
        switch (kind) {
            case 0:
                return "tryScanning: No keys provisioned.  Not scanning.";
            case 1:
                // The logger is read but not used.
                EventChannel logger = PrefsCache.INSTANCE.getLogger();
                // This string is returned whatever the logger lookup above produced.
                return "mev: Migrated has already been previously done.  Skipping...";
            default:
                return "refreshOnlineQrCode: No QR pass for user.";
        }
    }
}
