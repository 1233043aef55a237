/*
 * Supplies a fixed log message for the QR code database provider, with the database name as a
 * quoted constant; invoke computes nothing.
 */
package app.notifications.di;

import kotlin.jvm.functions.Function0;
import rx.EventChannel;

public final class QrCodeDatabaseLambda implements Function0 {
    @Override
    public final Object invoke() {
        EventChannel channel = QrCodeDatabaseProvider.eventChannel;
        return "provideQrCodeDatabase: name = \"ONE_Y29tLmhhYml0YXAub25lLmNvbW1vbi5EQl9RUl9DT0RF\"";
    }
}
