/*
 * Replays an ItemDetailsKt.MissingItemsSheet call with the store, item, selected flag and two
 * callbacks captured at construction, using the Composer passed to invoke. RetailStoreItemLambda
 * makes the same call with the same constant.
 */
package app.community.screens;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.jalletia.one.community.model.domain.OpcItem;
import com.jalletia.one.community.model.domain.OpcRetailStore;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class OrderItemScreenLambda implements Function2 {
    public final OpcRetailStore store;
    public final OpcItem item;
    public final boolean selected;
    public final Function0 onClick;
    public final Function1 onSelect;

    public OrderItemScreenLambda(OpcRetailStore store, OpcItem item, boolean selected, Function0 onClick, Function1 onSelect, int changed) {
        this.store = store;
        this.item = item;
        this.selected = selected;
        this.onClick = onClick;
        this.onSelect = onSelect;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        // The flags come from the fixed constant 3073. The changed number given to the constructor
        // or to invoke therefore does not affect what MissingItemsSheet receives.
        int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(3073);
        OpcRetailStore store = this.store;
        OpcItem item = this.item;
        boolean selected = this.selected;
        Function0 onClick = this.onClick;
        Function1 onSelect = this.onSelect;
        ItemDetailsKt.MissingItemsSheet(store, item, selected, onClick, onSelect, composer, updatedChanged);
        return Unit.INSTANCE;
    }
}
