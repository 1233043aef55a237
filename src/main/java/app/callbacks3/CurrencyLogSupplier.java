/*
 * Holds a string and a target whose type depends on which constructor ran. It either formats a log
 * line from a MutableState or passes the string to a Function1.
 */
package app.callbacks3;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class CurrencyLogSupplier implements Function0 {
    // 0: builds a log message from the state; 1: passes the text to the callback.
    public final int kind;
    public final String text;
    public final Object target;

    /**
     * Builds kind 0. The target must be a MutableState, and its value is read at invoke time
     * rather than here, so the message shows the unit current at that moment.
     */
    public CurrencyLogSupplier(String str, MutableState mutableState) {
        this.kind = 0;
        this.text = str;
        this.target = mutableState;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                Object value = ((MutableState) this.target).getValue();
                return "extractNonZeroDigits: w/out unit -> currency = " + this.text + " | currencyUnit = " + value;
            default:
                ((Function1) this.target).invoke(this.text);
                return Unit.INSTANCE;
        }
    }

    /**
     * Builds kind 1. The target is the Function1 that invoke calls with text; its result is
     * dropped and Unit is returned.
     */
    public CurrencyLogSupplier(String str, Function1 function1) {
        this.kind = 1;
        this.target = function1;
        this.text = str;
    }
}
