/*
 * Calls PaymentScreenKt.PaymentWebView again with a captured text, callback and modifier when
 * invoked with a Composer. It reuses the changed mask captured at construction.
 */
package app.calnolor;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

public final class ParkingDetailContentLambda implements Function2 {

    public final String text;

    public final Function0 callback;

    public final Modifier modifier;

    public final int changed;

    public ParkingDetailContentLambda(String str, Function0 function0, Modifier modifier, int i2) {
        this.text = str;
        this.callback = function0;
        this.modifier = modifier;
        this.changed = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // Bit 0 is forced on in the stored mask, so a stored 0 becomes 1 and a stored 4 becomes 5.
        // The trailing 0 is passed unchanged on every call.
        int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        PaymentScreenKt.PaymentWebView(this.text, this.callback, this.modifier, composer, flags, 0);
        return Unit.INSTANCE;
    }
}
