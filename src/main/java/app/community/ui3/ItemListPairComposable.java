/*
 * Restart block that calls CategoryPicker again with two captured lists, a modifier, an enabled
 * flag and a select callback, rebuilding its flags from the ones recorded at construction.
 */
package app.community.ui3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ItemListPairComposable implements Function2 {
    public final List first;
    public final List second;
    public final Modifier modifier;
    public final boolean enabled;
    public final Function1 onSelect;
    /**
     * Kept so that each run starts from the caller's original flag bits instead of a constant.
     */
    public final int changedFlags;

    public ItemListPairComposable(List first, List second, Modifier modifier, boolean enabled, Function1 onSelect, int changedFlags) {
        this.first = first;
        this.second = second;
        this.modifier = modifier;
        this.enabled = enabled;
        this.onSelect = onSelect;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composer, Object o2) {
        Composer composer2 = (Composer) composer;
        ((Integer) o2).intValue();
        // OR-ing in 1 sets the lowest bit before updateChangedFlags. For example, stored flags 6
        // become 7 and stored 0 become 1.
        int i = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        CategoryPickerKt.CategoryPicker(first, second, modifier, enabled, onSelect, (Composer) composer2, i);
        return Unit.INSTANCE;
    }
}
