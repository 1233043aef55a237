/*
 * Stores the five arguments of one OpcCategoryFilterKt.CategoryFilterSheet call so invoke can
 * repeat it, in the same order, with the Composer it receives.
 */
package app.opc.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Restart lambda that re-invokes CategoryFilterSheet with the captured arguments.
 */
public final class OpcSelectComposable implements Function2 {

    public final boolean enabled;
    public final List items;
    public final List selected;
    public final Function0 onClick;
    public final Function1 onSelect;
    /**
     * Changed flags from the first call. invoke ORs in bit 0, so 8 becomes 9, then runs
     * updateChangedFlags.
     */
    public final int flags;

    public OpcSelectComposable(final boolean enabled,
            final List items,
            final List selected,
            final Function0 onClick,
            final Function1 onSelect,
            final int flags) {
        this.enabled    = enabled;
        this.items      = items;
        this.selected   = selected;
        this.onClick    = onClick;
        this.onSelect   = onSelect;
        this.flags      = flags;
    }

    @Override
    public Object invoke(final Object composer, final Object el) {
        ((Integer) el).intValue();
        // The unboxed Integer argument is discarded, so repeats depend only on the stored flags
        // and captured values.
        int $flags = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
        OpcCategoryFilterKt.CategoryFilterSheet(enabled, items, selected,
                onClick, onSelect, (Composer) composer, $flags);
        return Unit.INSTANCE;
    }
}
