/*
 * Restart block that redraws RetailStoreItems.StoreItem for one captured retail store, with its
 * modifier and select callback, combining the flags stored at construction.
 */
package app.community.ui3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.jalletia.one.community.model.domain.OpcRetailStore;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class RetailStoreComposable implements Function2 {
    public final OpcRetailStore store;
    public final Modifier modifier;
    public final Function1 onSelect;
    /**
     * Kept so that each run derives its flags from the caller's original bits instead of a
     * constant.
     */
    public final int changedFlags;

    public RetailStoreComposable(OpcRetailStore store, Modifier modifier, Function1 onSelect, int changedFlags) {
        this.store = store;
        this.modifier = modifier;
        this.onSelect = onSelect;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composer, Object o2) {
        Composer composer2 = (Composer) composer;
        ((Integer) o2).intValue();
        // The lowest bit is set before updateChangedFlags. For example, stored 6 becomes 7, and
        // stored 1 stays 1.
        int i = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        RetailStoreItems.StoreItem(store, modifier, onSelect, (Composer) composer2, i);
        return Unit.INSTANCE;
    }
}
