/*
 * Each time it runs, writes the current wall-clock time in milliseconds into a Compose long state,
 * so anything reading that state sees the new timestamp.
 */
package app.calnolor;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import androidx.compose.runtime.MutableLongState;
import rx.EventChannel;

public final class CurrentTimeUpdateAction implements Function0 {

    public final MutableLongState timeState;

    public CurrentTimeUpdateAction(MutableLongState l1_2Var) {
        this.timeState = l1_2Var;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // System.currentTimeMillis follows the device clock, so successive values can jump if that
        // clock is changed.
        long currentTimeMillis = System.currentTimeMillis();
        EventChannel channel = CalnoLorPaymentKt.eventChannel;
        this.timeState.setLongValue(currentTimeMillis);
        return Unit.INSTANCE;
    }
}
