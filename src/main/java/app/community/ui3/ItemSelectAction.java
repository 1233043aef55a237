/*
 * No-argument click action that hands its captured item to the select callback and returns Unit.
 */
package app.community.ui3;

import com.jalletia.one.community.model.domain.OpcItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ItemSelectAction implements Function0 {
    public final Function1 onSelect;
    public final OpcItem item;

    public ItemSelectAction(OpcItem item, Function1 onSelect) {
        this.onSelect = onSelect;
        this.item = item;
    }

    @Override
    public final Object invoke() {
        // The callback's own return value is dropped; only Unit is returned.
        onSelect.invoke(item);
        return Unit.INSTANCE;
    }
}
