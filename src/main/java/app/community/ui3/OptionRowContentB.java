/*
 * Compose content lambda that redraws the search drop-down. It uses the title, options, modifier,
 * enabled flag and select callback stored when it was built.
 */
package app.community.ui3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class OptionRowContentB implements Function2 {
    public final List options;
    public final Function1 onSelect;
    public final String title;
    public final Modifier modifier;
    public final boolean enabled;
    /**
     * Flags from the enclosing composable call. They take the place of the change argument that
     * invoke receives.
     */
    public final int changed;

    public OptionRowContentB(String title, List options, Modifier modifier, boolean enabled, Function1 onSelect, int changed) {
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
        // changed | 1 sets the lowest flag bit before updateChangedFlags. For example, 4 becomes
        // 5, while 5 stays 5.
        SearchDropDownKt.SearchDropDown(this.title, this.options, this.modifier, this.enabled, this.onSelect, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
