/*
 * Adapts a two-argument action into a one-argument callback. Each invoke casts its argument to
 * Integer and calls the action with the bound OpcOrderItemRequest first and that number second.
 */
package app.community.screens;

import com.jalletia.one.community.model.domain.OpcOrderItemRequest;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

// Forwards the received number to the action together with the bound order item.
public final class OrderItemInvoker implements Function1 {
    public final Function2 action;
    public final OpcOrderItemRequest item;

    public OrderItemInvoker(Function2 action, OpcOrderItemRequest item) {
        this.action = action;
        this.item = item;
    }

    @Override
    public final Object invoke(Object arg) {
        // A null argument throws NullPointerException at intValue, before the action runs.
        Integer value = (Integer) arg;
        value.intValue();
        this.action.invoke(this.item, value);
        return Unit.INSTANCE;
    }
}
