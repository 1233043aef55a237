/*
 * Returns Kotlin's Unit on each invoke after touching TextInputDisplay; it keeps no state, so one
 * instance can serve any number of calls.
 */
package app.view.bridge;

import com.jalletia.one.viewxt.TextInputDisplay;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class UnitSupplier implements Function0 {

    @Override
    public final Object invoke() {
        // Forces class initialization of TextInputDisplay.
        int defaultStyle = TextInputDisplay.DEFAULT_STYLE;
        return Unit.INSTANCE;
    }
}
