/*
 * Re-invokes the OpcOrderDialog composable with an enabled flag, a retail store, an order request
 * and six callbacks captured at construction. The boxed Function2 entry unboxes changed and
 * forwards to the primitive form. That form passes the dialog flags computed from a fixed
 * constant, so every call draws the dialog from the same inputs.
 */
package app.ui;

import com.jalletia.one.community.model.domain.OpcOrderRequest;
import com.jalletia.one.community.model.domain.OpcRetailStore;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class OrderRequestContent implements Function2<Composer, Integer, Unit> {
    public final boolean $enabled;
    public final OpcOrderRequest $orderRequest;
    /**
     * A three-argument callback; its parameter types are not fixed here, so mismatches surface
     * only at runtime.
     */
    public final Function3 $onCheckout;
    /**
     * A two-argument callback, held as a raw Function2 like the other untyped callbacks.
     */
    public final Function2 $onConfirm;
    public final Function0<Unit> $onDismiss;
    public final Function1 $onError;
    public final Function1 $onItemSelect;
    public final Function1 $onQuantityChange;
    public final OpcRetailStore $retailStore;

    public OrderRequestContent(boolean enabled, OpcRetailStore retailStore, OpcOrderRequest orderRequest, Function0<Unit> onDismiss, Function1 onQuantityChange, Function3 onCheckout, Function2 onConfirm, Function1 onItemSelect, Function1 onError, int changed) {
        this.$enabled = enabled;
        this.$retailStore = retailStore;
        this.$orderRequest = orderRequest;
        this.$onDismiss = onDismiss;
        this.$onQuantityChange = onQuantityChange;
        // The order of these assignments does not matter, but the order of arguments in the dialog
        // call must match the composable's parameters.
        this.$onCheckout = onCheckout;
        this.$onConfirm = onConfirm;
        this.$onItemSelect = onItemSelect;
        this.$onError = onError;
    }

    @Override // kotlin.jvm.functions.Function2
    public Unit invoke(Composer composer, Integer changed) {
        invoke(composer, changed.intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int changed) {
        // Changed flags handed to the re-invoked composable.
        int flags = RecomposeScopeImplKt.updateChangedFlags(100666369);
        // The received changed value is not consulted; a null Integer already fails when it is
        // unboxed above.
        OpcScreenKt.OpcOrderDialog(this.$enabled, this.$retailStore, this.$orderRequest, this.$onDismiss, this.$onQuantityChange, this.$onCheckout, this.$onConfirm, this.$onItemSelect, this.$onError, composer, flags);
    }
}
