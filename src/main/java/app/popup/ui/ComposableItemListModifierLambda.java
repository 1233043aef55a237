/*
 * Calls PopupDialog.INSTANCE.ShowPopups on each invoke with the captured items, callbacks and
 * modifier, using the Composer it is given. It differs from ComposableItemListLambda only in
 * forwarding a stored modifier. The flags come from updateChangedFlags(1), and the last argument
 * is always 0.
 */
package app.popup.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

// Restart lambda that re-runs ShowPopups with the given modifier.
public final class ComposableItemListModifierLambda implements Function2 {
    public final List items;
    public final Function1 onSelect;
    public final Function0 onDismiss;
    public final Modifier modifier;

    public ComposableItemListModifierLambda(List items, Function1 onSelect, Function0 onDismiss, Modifier modifier, int changed) {
        this.items = items;
        this.onSelect = onSelect;
        this.onDismiss = onDismiss;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(1);
        List items = this.items;
        Function1 onSelect = this.onSelect;
        // Passing the stored modifier keeps the caller's layout settings across every replay,
        // since each invoke sends the same instance.
        PopupDialog.INSTANCE.ShowPopups(items, onSelect, this.onDismiss, this.modifier, composer, updatedChanged, 0);
        return Unit.INSTANCE;
    }
}
