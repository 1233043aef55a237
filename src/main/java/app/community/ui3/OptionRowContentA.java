/*
 * Compose content lambda that redraws the search drop-down. It uses the title, options, modifier,
 * enabled flag and select callback captured at construction.
 */
package app.community.ui3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class OptionRowContentA implements Function2 {
    public final List options;
    public final Function1 onSelect;
    public final String title;
    public final Modifier modifier;
    public final boolean enabled;
    /**
     * Change flags captured from the enclosing call. invoke reuses these instead of the flags
     * Compose passes in.
     */
    public final int changed;

    public OptionRowContentA(String title, List options, Modifier modifier, boolean enabled, Function1 onSelect, int changed) {
        this.title = title;
        this.options = options;
        this.modifier = modifier;
        this.enabled = enabled;
        this.onSelect = onSelect;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // The low bit is forced on with changed | 1 before updateChangedFlags. For example, a
        // captured value of 6 becomes 7, and a value that already has the bit set is unchanged.
        SearchDropDownKt.SearchDropDown(this.title, this.options, this.modifier, this.enabled, this.onSelect, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
