/*
 * Re-invokes the OpcStoreSelectDialog composable with an enabled flag, two lists and back and
 * select callbacks captured at construction. Compose reaches it through the boxed Function2 form,
 * which unboxes changed and forwards. The primitive form ignores that value and passes flags
 * derived from a constant.
 */
package app.ui;

import java.util.List;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ListContent implements Function2<Composer, Integer, Unit> {
    public final boolean $enabled;
    public final List $items;
    public final Function0<Unit> $onBack;
    public final Function1 $onSelect;
    public final List $orders;

    public ListContent(boolean enabled, List items, List orders, Function0<Unit> onBack, Function1 onSelect, int changed) {
        this.$enabled = enabled;
        this.$items = items;
        this.$orders = orders;
        this.$onBack = onBack;
        this.$onSelect = onSelect;
    }

    @Override // kotlin.jvm.functions.Function2
    public Unit invoke(Composer composer, Integer changed) {
        // Unboxing makes a null Integer throw before the dialog is drawn.
        invoke(composer, changed.intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int changed) {
        // Changed flags handed to the re-invoked composable.
        int flags = RecomposeScopeImplKt.updateChangedFlags(27649);
        // The lists are passed by reference, so later changes to them are visible to the dialog.
        OpcScreenKt.OpcStoreSelectDialog(this.$enabled, this.$items, this.$orders, this.$onBack, this.$onSelect, composer, flags);
    }
}
