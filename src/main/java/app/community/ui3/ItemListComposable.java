/*
 * Restart block for AddOnOptionGroup. It holds all ten arguments of one call: title, options,
 * required flag, multi-select flag, selection cap, modifier, current selection, subtitle and two
 * callbacks. It replays that call with the composer Compose passes in whenever the group is run
 * again.
 */
package app.community.ui3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ItemListComposable implements Function2 {
    public final String title;
    public final List items;
    public final boolean required;
    public final boolean multiSelect;
    /**
     * Passed on unchanged alongside onLimitReached; nothing in this class compares it with the
     * selection size.
     */
    public final int maxSelections;
    public final Modifier modifier;
    /**
     * Held by reference and forwarded as is, so a re-run sees whatever the list holds at that
     * moment.
     */
    public final List selectedItems;
    public final String subtitle;
    public final Function1 onSelectionChange;
    public final Function1 onLimitReached;

    // the trailing changed-flags argument is not kept; a fixed value is used on recomposition
    public ItemListComposable(String title, List items, boolean required, boolean multiSelect, int maxSelections, Modifier modifier, List selectedItems, String subtitle, Function1 onSelectionChange, Function1 onLimitReached, int changedFlags) {
        this.title = title;
        this.items = items;
        this.required = required;
        this.multiSelect = multiSelect;
        this.maxSelections = maxSelections;
        this.modifier = modifier;
        this.selectedItems = selectedItems;
        this.subtitle = subtitle;
        this.onSelectionChange = onSelectionChange;
        this.onLimitReached = onLimitReached;
    }

    @Override
    public final Object invoke(Object composer, Object o2) {
        Composer composer2 = (Composer) composer;
        ((Integer) o2).intValue();
        int i = RecomposeScopeImplKt.updateChangedFlags(100859905);
        // Arguments are forwarded in the constructor's order, with the composer and the computed
        // flags appended last.
        AddOnOptionGroupKt.AddOnOptionGroup(title, items, required, multiSelect, maxSelections, modifier, selectedItems, subtitle, onSelectionChange, onLimitReached, (Composer) composer2, i);
        return Unit.INSTANCE;
    }
}
