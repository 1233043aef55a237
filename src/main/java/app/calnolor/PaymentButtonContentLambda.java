/*
 * Calls TerminationScreenKt.TerminationContent again when invoked with a Composer. It passes a
 * captured long id, two strings, an action, a composable content block and a modifier.
 */
package app.calnolor;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

public final class PaymentButtonContentLambda implements Function2 {

    public final long id;

    public final String label;

    public final String value;

    public final Function0 callback;

    public final Function2 content;

    public final Modifier modifier;

    public PaymentButtonContentLambda(long j2, String str, String str2, Function0 function0, Function2 function2, Modifier modifier, int i2) {
        this.id = j2;
        // label and value share a type, so only their position keeps them in line with
        // TerminationContent's parameters.
        this.label = str;
        this.value = str2;
        this.callback = function0;
        this.content = function2;
        this.modifier = modifier;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // Uses the constant 1 rather than a stored mask, so every replay gets the same flags; the
        // trailing 0 is also fixed.
        int flags = RecomposeScopeImplKt.updateChangedFlags(1);
        TerminationScreenKt.TerminationContent(this.id, this.label, this.value, this.callback, this.content, this.modifier, composer, flags, 0);
        return Unit.INSTANCE;
    }
}
