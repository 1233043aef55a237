/*
 * Calls CancelApplicationScreenKt.cancelApplicationContent again when invoked with a Composer. It
 * passes a captured id, text, action, content block and modifier. The changed mask is always
 * rebuilt from the constant 1, so the Integer passed to invoke has no effect.
 */
package app.calnolor;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

public final class PriceRowContentLambda implements Function2 {

    public final long id;

    public final String text;

    public final Function0 callback;

    public final Function2 content;

    public final Modifier modifier;

    public PriceRowContentLambda(long j2, String str, Function0 function0, Function2 function2, Modifier modifier, int i2) {
        this.id = j2;
        this.text = str;
        this.callback = function0;
        this.content = function2;
        this.modifier = modifier;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        int flags = RecomposeScopeImplKt.updateChangedFlags(1);
        // Arguments follow constructor order (id, text, callback, content, modifier), then the
        // composer, the flags and a fixed 0.
        CancelApplicationScreenKt.cancelApplicationContent(this.id, this.text, this.callback, this.content, this.modifier, composer, flags, 0);
        return Unit.INSTANCE;
    }
}
