/*
 * Re-invokes the OpcAddToCartDialog composable with the retail store, item, enabled flag, dismiss
 * callback and select callback captured at construction. The boxed Function2 entry unboxes changed
 * and forwards to the primitive form. That form hands the dialog flags computed from a fixed
 * constant, so each call redraws the same dialog inputs.
 */
package app.ui;

import com.jalletia.one.community.model.domain.OpcItem;
import com.jalletia.one.community.model.domain.OpcRetailStore;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ItemSheetContent implements Function2<Composer, Integer, Unit> {
    public final boolean $enabled;
    public final OpcItem $item;
    public final Function1 $onSelect;
    public final Function0<Unit> $onDismiss;
    public final OpcRetailStore $retailStore;

    public ItemSheetContent(OpcRetailStore retailStore, OpcItem item, boolean enabled, Function0<Unit> onDismiss, Function1 onSelect, int changed) {
        this.$retailStore = retailStore;
        this.$item = item;
        this.$enabled = enabled;
        this.$onDismiss = onDismiss;
        this.$onSelect = onSelect;
    }

    @Override // kotlin.jvm.functions.Function2
    public Unit invoke(Composer composer, Integer changed) {
        // A null Integer throws NullPointerException here, before the dialog is reached.
        invoke(composer, changed.intValue());
        return Unit.INSTANCE;
    }

    /**
     * The changed parameter is ignored; the flags come from the constant alone.
     */
    public final void invoke(Composer composer, int changed) {
        // Changed flags handed to the re-invoked composable.
        int flags = RecomposeScopeImplKt.updateChangedFlags(3073);
        OpcScreenKt.OpcAddToCartDialog(this.$retailStore, this.$item, this.$enabled, this.$onDismiss, this.$onSelect, composer, flags);
    }
}
