/*
 * Stores the ten arguments of one OpcStoreScreenKt.OpcCategoriesScreen call so invoke can repeat
 * that call with the same inputs and the Composer it receives. Argument order matters: items and
 * selectedItems are both plain Lists, and onSelect and onChange are both Function1, so swapping
 * either pair would still compile.
 */
package app.opc.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.jalletia.one.view.fragment.community.opc.main.CartStatus;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Restart lambda that re-invokes CartSummaryScreen with the captured arguments.
 */
public final class CartSummaryComposable implements Function2 {

    public final boolean enabled;
    public final CartStatus status;
    public final Function0 onCheckout;
    public final Function0 onRemove;
    public final Function0 onUpdate;
    public final List items;
    public final Function1 onSelect;
    public final List selectedItems;
    public final Function1 onChange;
    public final Function0 onBack;
    /**
     * Changed-flags value from the original call. It is never passed as stored, only after bit 0
     * is set and updateChangedFlags adjusts it.
     */
    public final int flags;

    public CartSummaryComposable(final boolean enabled,
            final CartStatus status,
            final Function0 onCheckout,
            final Function0 onRemove,
            final Function0 onUpdate,
            final List items,
            final Function1 onSelect,
            final List selectedItems,
            final Function1 onChange,
            final Function0 onBack,
            final int flags) {
        this.enabled       = enabled;
        this.status        = status;
        this.onCheckout    = onCheckout;
        this.onRemove      = onRemove;
        this.onUpdate      = onUpdate;
        this.items         = items;
        this.onSelect      = onSelect;
        this.selectedItems = selectedItems;
        this.onChange      = onChange;
        this.onBack        = onBack;
        this.flags         = flags;
    }

    @Override
    public Object invoke(final Object composer, final Object el) {
        ((Integer) el).intValue();
        // The Integer argument is unboxed only for its type check. Stored flags 4 become 5 here,
        // and 5 stays 5, before the library call.
        int $flags = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
        OpcStoreScreenKt.OpcCategoriesScreen(enabled, status, onCheckout, onRemove, onUpdate, items, onSelect, selectedItems, onChange, onBack, (Composer) composer, $flags);
        return Unit.INSTANCE;
    }
}
