/*
 * Returns a value by kind for QR and vCard logging: kind 0 returns Unit, while kinds 1 to 3 and
 * the default return fixed failure or status messages.
 */
package app.inject;

import app.util.ResourceUtils;

import rx.EventChannel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class QrLogSupplier implements Function0 {
    // Selects the value returned by invoke().
    public final int kind;

    public QrLogSupplier(int kind) {
        this.kind = kind;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Negative kinds fall to the default no-QR-pass message, like any kind above 3.
        switch (this.kind) {
            case 0:
                return Unit.INSTANCE;
            case 1:
                return "Failed to build vCard data.";
            case 2:
                EventChannel eventChannel = ResourceUtils.reporter;
                return "processEndPointCatchingExceptions: Unable to connect to server.";
            case 3:
                return "toQrByteArrayBitmap: Failed to encode QR code.";
            default:
                return "startRefreshTimer: No QR pass for user.";
        }
    }
}
