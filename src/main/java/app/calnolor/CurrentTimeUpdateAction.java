package app.calnolor;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import androidx.compose.runtime.l1_2;
import rx.EventChannel;

/**
 * Reads System.currentTimeMillis once per call and passes that value to the time state's l().
 */
public final class CurrentTimeUpdateAction implements Function0 {

    public final l1_2 timeState;

    public CurrentTimeUpdateAction(l1_2 l1_2Var) {
        this.timeState = l1_2Var;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        long currentTimeMillis = System.currentTimeMillis();
        EventChannel channel = CalnoLorPaymentKt.eventChannel;
        this.timeState.l(currentTimeMillis);
        return Unit.INSTANCE;
    }
}
