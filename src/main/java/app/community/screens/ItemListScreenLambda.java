/*
 * Replays an OrderSheets.showSheet call with the expanded flag, the two lists and the callbacks
 * captured at construction. The Composer passed to invoke is handed through, while the flags are
 * computed from a constant.
 */
package app.community.screens;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ItemListScreenLambda implements Function2 {
    public final boolean expanded;
    public final List items;
    public final List selected;
    public final Function0 onClick;
    public final Function1 onSelect;

    public ItemListScreenLambda(boolean expanded, List items, List selected, Function0 onClick, Function1 onSelect, int changed) {
        this.expanded = expanded;
        this.items = items;
        this.selected = selected;
        this.onClick = onClick;
        this.onSelect = onSelect;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        // The fixed constant 27649 is the only input to updateChangedFlags. Every replay therefore
        // sends the same flags, whatever value the constructor or invoke received as its changed
        // number.
        int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(27649);
        boolean expanded = this.expanded;
        List items = this.items;
        List selected = this.selected;
        Function0 onClick = this.onClick;
        OrderSheets.showSheet(expanded, items, selected, onClick, this.onSelect, composer, updatedChanged);
        return Unit.INSTANCE;
    }
}
