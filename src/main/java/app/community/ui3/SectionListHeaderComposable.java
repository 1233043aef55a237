/*
 * Restart block that replays one PopularCategories call with the sections list, modifier and
 * select callback it captured, using the composer passed on each run.
 */
package app.community.ui3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SectionListHeaderComposable implements Function2 {
    public final List sections;
    public final Modifier modifier;
    public final Function1 onSelect;
    /**
     * Stored so that every run derives its flags from the caller's bits and not from a constant.
     */
    public final int changedFlags;

    public SectionListHeaderComposable(List sections, Modifier modifier, Function1 onSelect, int changedFlags) {
        this.sections = sections;
        this.modifier = modifier;
        this.onSelect = onSelect;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composer, Object o2) {
        Composer composer2 = (Composer) composer;
        ((Integer) o2).intValue();
        // Bit 0 is forced on before updateChangedFlags. For example, stored 2 becomes 3, and
        // stored 7 stays 7.
        int i = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        PopularCategoriesKt.PopularCategories(sections, modifier, onSelect, (Composer) composer2, i);
        return Unit.INSTANCE;
    }
}
