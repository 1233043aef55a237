/*
 * Captures every argument of CyneZaScreenKtKt.CyneZaScreen, including a coroutine scope, a list,
 * several callbacks, a string and a Modifier, and passes them back to that composable each time it
 * is invoked with a Composer.
 */
package app.cyneza.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import androidx.compose.ui.Modifier;

public final class ScreenLambda implements Function2 {
    public final CoroutineScope callback;
    public final Function0 options;
    public final List layout;
    public final Function0 modifier;
    public final Function0 config;
    public final String state;
    public final Function1 data;
    public final Function0 scope;
    public final Modifier onSave;
    /**
     * An int, not a callback: invoke ORs it with 1 and passes it through updateChangedFlags, so 8
     * becomes 9.
     */
    public final int onCancel;
    /**
     * Another int, passed unchanged as the last argument of CyneZaScreen.
     */
    public final int onRefresh;

    public ScreenLambda(CoroutineScope callback, Function0 options, List layout, Function0 modifier, Function0 config, String state, Function1 data, Function0 scope, Modifier onSave, int onCancel, int onRefresh) {
        this.callback = callback;
        this.options = options;
        this.layout = layout;
        this.modifier = modifier;
        this.config = config;
        this.state = state;
        this.data = data;
        this.scope = scope;
        this.onSave = onSave;
        this.onCancel = onCancel;
        this.onRefresh = onRefresh;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        ((Integer) p2).intValue();
        // The fields are passed by position, so their order must match CyneZaScreen's parameters:
        // the nine captured values first, then the Composer, then the two ints.
        CyneZaScreenKtKt.CyneZaScreen(this.callback, this.options, this.layout, this.modifier, this.config, this.state, this.data, this.scope, this.onSave, (Composer) p1, RecomposeScopeImplKt.updateChangedFlags(this.onCancel | 1), this.onRefresh);
        return Unit.INSTANCE;
    }
}
