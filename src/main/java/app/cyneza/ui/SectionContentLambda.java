/*
 * Captures a callback, a list and a Modifier for CyneZaScreenKt.CyneZaHistoryScreen and calls that
 * composable again with them when invoked with a Composer.
 */
package app.cyneza.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.ui.Modifier;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class SectionContentLambda implements Function2 {
    public final Function0 options;
    public final List layout;
    public final Modifier callback;
    /**
     * config is ORed with 1 before updateChangedFlags, so 0 becomes 1 and 2 becomes 3, while state
     * is passed on unchanged as the final int.
     */
    public final int config;
    public final int state;

    public SectionContentLambda(Function0 options, List layout, Modifier callback, int config, int state) {
        this.options = options;
        this.layout = layout;
        this.callback = callback;
        this.config = config;
        this.state = state;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        ((Integer) p2).intValue();
        CyneZaScreenKt.CyneZaHistoryScreen(this.options, this.layout, this.callback, (Composer) p1, RecomposeScopeImplKt.updateChangedFlags(this.config | 1), this.state);
        return Unit.INSTANCE;
    }
}
