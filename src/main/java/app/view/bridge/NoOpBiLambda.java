/*
 * A two-argument function that ignores both arguments and returns Unit, for places where a
 * callback is required but nothing should happen.
 */
package app.view.bridge;

import com.jalletia.one.viewxt.TextInputDropDown;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class NoOpBiLambda implements Function2 {
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int stability = TextInputDropDown.stability;
        return Unit.INSTANCE;
    }
}
