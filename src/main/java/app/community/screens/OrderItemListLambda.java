/*
 * Holds the store, item, list, modifier and three callbacks for an ItemDetailsKt.ItemDetailsScreen
 * call, and repeats that call whenever invoke is given a Composer. Only the Composer reaches the
 * screen from invoke; the flags come from changedFlags captured at construction.
 */
package app.community.screens;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.jalletia.one.community.model.domain.OpcItem;
import com.jalletia.one.community.model.domain.OpcRetailStore;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class OrderItemListLambda implements Function2 {
    public final OpcRetailStore store;
    public final OpcItem item;
    public final List items;
    public final Modifier modifier;
    public final Function0 onClick;
    public final Function1 onSelect;
    public final Function1 onRemove;
    public final int changedFlags;

    /**
     * The parameter storeInfo is kept in the store field, which invoke passes as the first
     * argument of ItemDetailsScreen.
     */
    public OrderItemListLambda(OpcRetailStore storeInfo, OpcItem item, List items, Modifier modifier, Function0 onClick, Function1 onSelect, Function1 onRemove, int changedFlags) {
        this.store = storeInfo;
        this.item = item;
        this.items = items;
        this.modifier = modifier;
        this.onClick = onClick;
        this.onSelect = onSelect;
        this.onRemove = onRemove;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        // Bit 0 is ORed in first, so captured flags 0 become 1 before updateChangedFlags.
        int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        ItemDetailsKt.ItemDetailsScreen(this.store, this.item, this.items, this.modifier, this.onClick, this.onSelect, this.onRemove, composer, updatedChanged);
        return Unit.INSTANCE;
    }
}
