/*
 * Restart block that redraws ItemTile for one captured item, with its modifier and select
 * callback, using the composer Compose passes in.
 */
package app.community.ui3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.jalletia.one.community.model.domain.OpcItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ItemRowComposable implements Function2 {
    public final OpcItem item;
    public final Modifier modifier;
    public final Function1 onSelect;

    /**
     * The int argument is discarded; nothing from it reaches ItemTile.
     */
    public ItemRowComposable(OpcItem item, Modifier modifier, Function1 onSelect, int ignored) {
        this.item = item;
        this.modifier = modifier;
        this.onSelect = onSelect;
    }

    @Override
    public final Object invoke(Object composer, Object o2) {
        Composer composer2 = (Composer) composer;
        ((Integer) o2).intValue();
        // The constant 1 goes through updateChangedFlags on every run, independent of what the
        // constructor received.
        int i = RecomposeScopeImplKt.updateChangedFlags(1);
        OpcItemCardsKt.ItemTile(item, modifier, onSelect, (Composer) composer2, i);
        return Unit.INSTANCE;
    }
}
