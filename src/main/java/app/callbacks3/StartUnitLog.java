/*
 * Builds the extractNonZeroDigits log line for the start-unit branch from the stored currency and
 * a unit state.
 */
package app.callbacks3;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function0;

public final class StartUnitLog implements Function0 {
    public final MutableState currencyUnit;
    public final String currency;

    public StartUnitLog(String str, MutableState mutableState) {
        this.currencyUnit = mutableState;
        this.currency = str;
    }

    @Override
    public final Object invoke() {
        // The state is read inside invoke, so nothing is read if the message is never evaluated.
        Object value = this.currencyUnit.getValue();
        return "extractNonZeroDigits: start unit -> currency = " + this.currency + " | currencyUnit = " + value;
    }
}
