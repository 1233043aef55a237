/*
 * Calls PopupDialog.INSTANCE.ShowPopups with the captured items and the select and dismiss
 * callbacks each time invoke receives a Composer. The last argument is always 0, and the flags
 * come from updateChangedFlags(1). The numbers given to the constructor and to invoke do not reach
 * ShowPopups.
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

// Restart lambda that re-runs ShowPopups with the default modifier.
public final class ComposableItemListLambda implements Function2 {
    public final List items;
    public final Function1 onSelect;
    public final Function0 onDismiss;

    public ComposableItemListLambda(List items, Function1 onSelect, Function0 onDismiss, int changed) {
        this.items = items;
        this.onSelect = onSelect;
        this.onDismiss = onDismiss;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(1);
        List items = this.items;
        Function1 onSelect = this.onSelect;
        // Modifier.Companion is the empty modifier, so this call adds no layout or styling of its
        // own.
        PopupDialog.INSTANCE.ShowPopups(items, onSelect, this.onDismiss, Modifier.Companion, composer, updatedChanged, 0);
        return Unit.INSTANCE;
    }
}
