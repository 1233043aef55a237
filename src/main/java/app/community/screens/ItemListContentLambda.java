/*
 * Captures the arguments of one OrderSheets.showItemList call so it can be replayed later. On each
 * invoke it takes the Composer and calls showItemList again with the stored lists, modifier and
 * callbacks. The flags passed to that call are derived from the captured changedFlags, not from
 * the number given to invoke.
 */
package app.community.screens;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ItemListContentLambda implements Function2 {
    public final List items;
    public final List selected;
    public final Modifier modifier;
    public final Function0 onClick;
    public final Function1 onSelect;
    public final int changedFlags;

    public ItemListContentLambda(List items, List selected, Modifier modifier, Function0 onClick, Function1 onSelect, int changedFlags) {
        this.items = items;
        this.selected = selected;
        this.modifier = modifier;
        this.onClick = onClick;
        this.onSelect = onSelect;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        // Bit 0 is ORed in before updateChangedFlags. For example, captured flags 4 become 5, and
        // an odd value such as 5 stays 5.
        int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        List items = this.items;
        List selected = this.selected;
        Modifier modifier = this.modifier;
        Function0 onClick = this.onClick;
        OrderSheets.showItemList(items, selected, modifier, onClick, this.onSelect, composer, updatedChanged);
        return Unit.INSTANCE;
    }
}
