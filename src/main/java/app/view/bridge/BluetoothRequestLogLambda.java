/*
 * Variant 0 returns the log message for an enable-Bluetooth request, and every other variant
 * returns Unit.
 */
package app.view.bridge;

import com.jalletia.one.viewxt.ResultLaunchersKt;

import rx.EventChannel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class BluetoothRequestLogLambda implements Function0 {
    public final int variant;

    public BluetoothRequestLogLambda(int variant) {
        this.variant = variant;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Callers that log the result must use variant 0, since the other variants yield Unit
        // rather than a string.
        switch (this.variant) {
            case 0: {
                EventChannel eventChannel = ResultLaunchersKt.callbacks;
                return "launchEnableBluetoothRequest:";
            }
            default:
                return Unit.INSTANCE;
        }
    }
}
