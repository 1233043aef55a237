/*
 * Restart block that runs ItemWithRetailStore again with the item, modifier and select callback it
 * captured, using the composer Compose passes in.
 */
package app.community.ui3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.jalletia.one.community.model.domain.OpcItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ItemComposable implements Function2 {
    public final OpcItem item;
    public final Modifier modifier;
    public final Function1 onSelect;

    /**
     * The trailing int is not stored, so nothing from it reaches ItemWithRetailStore.
     */
    public ItemComposable(OpcItem item, Modifier modifier, Function1 onSelect, int changedFlags) {
        this.item = item;
        this.modifier = modifier;
        this.onSelect = onSelect;
    }

    @Override
    public final Object invoke(Object composer, Object o2) {
        Composer composer2 = (Composer) composer;
        ((Integer) o2).intValue();
        // The fixed value 49 goes through updateChangedFlags on every run, whatever flags the
        // constructor was given.
        int i = RecomposeScopeImplKt.updateChangedFlags(49);
        OpcItemCardsKt.ItemWithRetailStore(item, modifier, onSelect, (Composer) composer2, i);
        return Unit.INSTANCE;
    }
}
