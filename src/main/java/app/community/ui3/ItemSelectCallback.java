/*
 * No-argument action that passes the item captured at construction to onSelect and then returns
 * Unit.
 */
package app.community.ui3;

import com.jalletia.one.community.model.domain.OpcItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ItemSelectCallback implements Function0 {
    public final Function1 onSelect;
    public final OpcItem item;

    public ItemSelectCallback(OpcItem item, Function1 onSelect) {
        this.onSelect = onSelect;
        this.item = item;
    }

    @Override
    public final Object invoke() {
        // Whatever onSelect returns is discarded.
        onSelect.invoke(item);
        return Unit.INSTANCE;
    }
}
