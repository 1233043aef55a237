/*
 * Stores the text, a one-argument callback, the sheet state, a no-argument callback and a Modifier
 * for HtmlSheetKtKt.HtmlBottomSheet, and calls that composable again with them when invoked with a
 * Composer.
 */
package app.cyneza.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.material3.SheetState;

import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class TextFieldLambda implements Function2 {
    public final String callback;
    public final Function1 options;
    public final SheetState modifier;
    public final Function0 config;
    public final Modifier data;

    public TextFieldLambda(String callback, Function1 options, SheetState modifier, Function0 config, Modifier data, int flags) {
        this.callback = callback;
        this.options = options;
        this.modifier = modifier;
        this.config = config;
        this.data = data;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        ((Integer) p2).intValue();
        // The Composer comes from the first argument and the second is only unboxed; the changed
        // flags are fixed at updateChangedFlags(1) with a trailing 0, so only the values given at
        // construction vary between calls.
        HtmlSheetKtKt.HtmlBottomSheet(this.callback, this.options, this.modifier, this.config, this.data, (Composer) p1, RecomposeScopeImplKt.updateChangedFlags(1), 0);
        return Unit.INSTANCE;
    }
}
