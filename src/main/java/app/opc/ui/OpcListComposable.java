/*
 * Stores the four arguments of one OpcCategoryFilterKt.CategoryFilterContent call so invoke can
 * repeat it with the Composer it receives.
 */
package app.opc.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Restart lambda that re-invokes CategoryFilterContent with the captured arguments.
 */
public final class OpcListComposable implements Function2 {

    public final List items;
    public final List selectedIds;
    public final Modifier modifier;
    public final Function1 onSelect;
    /**
     * Changed flags from the first call. invoke sets bit 0 and passes the result through
     * updateChangedFlags, so 2 becomes 3 first.
     */
    public final int flags;

    public OpcListComposable(final List items,
            final List selectedIds,
            final Modifier modifier,
            final Function1 onSelect,
            final int flags) {
        this.items       = items;
        this.selectedIds = selectedIds;
        this.modifier    = modifier;
        this.onSelect    = onSelect;
        this.flags       = flags;
    }

    @Override
    public Object invoke(final Object composer, final Object el) {
        ((Integer) el).intValue();
        // The second argument is only unboxed, so a non-Integer throws, but its value never
        // affects the flags.
        int $flags = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
        OpcCategoryFilterKt.CategoryFilterContent(items, selectedIds, modifier,
                onSelect, (Composer) composer, $flags);
        return Unit.INSTANCE;
    }
}
