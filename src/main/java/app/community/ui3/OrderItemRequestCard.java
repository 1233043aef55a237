/*
 * Restart block that calls OrderItemRowKt.OrderItemRow again with a captured order item request, a
 * modifier and edit and remove callbacks, deriving its flags from the value stored at
 * construction.
 */
package app.community.ui3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.jalletia.one.community.model.domain.OpcOrderItemRequest;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class OrderItemRequestCard implements Function2 {
    public final OpcOrderItemRequest request;
    public final Modifier modifier;
    public final Function1 onEdit;
    public final Function1 onRemove;
    /**
     * Kept so that each run rebuilds its flags from the caller's original bits.
     */
    public final int changedFlags;

    public OrderItemRequestCard(OpcOrderItemRequest request, Modifier modifier, Function1 onEdit, Function1 onRemove, int changedFlags) {
        this.request = request;
        this.modifier = modifier;
        this.onEdit = onEdit;
        this.onRemove = onRemove;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composer, Object o2) {
        Composer composer2 = (Composer) composer;
        ((Integer) o2).intValue();
        // OR-ing with 1 sets the lowest bit before updateChangedFlags. For example, stored 8
        // becomes 9.
        int i = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        OrderItemRowKt.OrderItemRow(request, modifier, onEdit, onRemove, (Composer) composer2, i);
        return Unit.INSTANCE;
    }
}
