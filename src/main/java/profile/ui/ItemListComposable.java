/*
 * Captures a list, an enabled flag, a Modifier and an item click callback, and each invoke redraws
 * them through shortcutList on the composer it is given.
 */
package profile.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ItemListComposable implements Function2 {
    public final boolean enabled;
    public final List items;
    public final Modifier modifier;
    public final Function1 onItemClick;

    // changedFlags is not kept; the restart always passes 1
    public ItemListComposable(List items, boolean enabled, Modifier modifier, Function1 onItemClick, int changedFlags) {
        // The list reference itself is stored, so changes made to that list later show up on the
        // next replay.
        this.items = items;
        this.enabled = enabled;
        this.modifier = modifier;
        this.onItemClick = onItemClick;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        ((Integer) changed).getClass();
        // Because the flag word is the constant 1, every replay sends the same flags whatever the
        // first call passed.
        ShortcutComponents.shortcutList(this.items, this.enabled, this.modifier, this.onItemClick, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
