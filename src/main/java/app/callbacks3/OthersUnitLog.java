/*
 * Builds the extractNonZeroDigits log line for the others branch, pairing the stored currency with
 * a unit state, but only when invoked.
 */
package app.callbacks3;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function0;

public final class OthersUnitLog implements Function0 {
    public final MutableState currencyUnit;
    public final String currency;

    public OthersUnitLog(String str, MutableState mutableState) {
        this.currencyUnit = mutableState;
        this.currency = str;
    }

    @Override
    public final Object invoke() {
        // The unit is read at invoke time, not at construction, so the message shows whatever
        // value the state holds when the log is evaluated.
        Object value = this.currencyUnit.getValue();
        return "extractNonZeroDigits: others -> currency = " + this.currency + " | currencyUnit = " + value;
    }
}
