/*
 * Returns a constant log line naming the QR code database; every call gives the same value.
 */
package app.qr;

import kotlin.jvm.functions.Function0;

import rx.EventChannel;

public final class QrDatabaseNameFunction implements Function0 {
    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        EventChannel holder = ProviderHolder.channel;
        return "provideQrCodeDatabase: name = \"GYM_QR_CODES\"";
    }
}
