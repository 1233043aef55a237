package app.community.screens;

import com.jalletia.one.community.model.domain.OpcOrderRequest;

import java.util.List;

import kotlin.jvm.functions.Function1;

// Key provider: maps a list index to the order's session id.
public final class OrderSessionIdGetter implements Function1 {
    public final List items;

    public OrderSessionIdGetter(List items) {
        this.items = items;
    }

    @Override
    public final Object invoke(Object arg) {
        // A null or out-of-range index throws, and every list element must be an OpcOrderRequest.
        int index = (Integer) arg;
        return ((OpcOrderRequest) this.items.get(index)).getSessionId();
    }
}
