/*
 * Stores the sheet state, a callback and a Modifier for BottomSheetKtKt.PdpaBottomSheet and calls
 * that composable again with them when invoked with a Composer.
 */
package app.cyneza.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.material3.SheetState;

import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class PanelLambda implements Function2 {
    public final SheetState callback;
    public final Function0 options;
    public final Modifier config;

    public PanelLambda(SheetState callback, Function0 options, Modifier config, int flags) {
        this.callback = callback;
        this.options = options;
        this.config = config;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        ((Integer) p2).intValue();
        // The Composer is cast straight from the first argument; the changed flags are always
        // updateChangedFlags(1), and the trailing 0 fills the last int parameter.
        BottomSheetKtKt.PdpaBottomSheet(this.callback, this.options, this.config, (Composer) p1, RecomposeScopeImplKt.updateChangedFlags(1), 0);
        return Unit.INSTANCE;
    }
}
