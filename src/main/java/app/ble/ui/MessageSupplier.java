/*
 * Function0 that returns the key-invalidated log message for kind 1 and Unit.INSTANCE for kinds 0,
 * 2 and every other value.
 */
package app.ble.ui;

import rx.EventChannel;
import app.util.SecureJsonKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class MessageSupplier implements Function0 {
    public final int kind;

    public MessageSupplier(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return Unit.INSTANCE;
            case 1:
                {
                    EventChannel channel = SecureJsonKt.logger;
                    return "getEncryptionCipher: Key invalidated.";
                }
            case 2:
                return Unit.INSTANCE;
            default:
                return Unit.INSTANCE;
        }
    }
}
