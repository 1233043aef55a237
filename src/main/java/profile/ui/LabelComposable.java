/*
 * Captures one label state, a visible flag and a click callback, and each invoke replays
 * shortcutItem with them on the composer it is given.
 */
package profile.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class LabelComposable implements Function2 {
    public final Function1 onClick;
    public final ShortcutUiState.Info labelState;
    public final boolean visible;

    // changedFlags is not kept; the restart always passes 1
    public LabelComposable(ShortcutUiState.Info labelState, boolean visible, Function1 onClick, int changedFlags) {
        this.labelState = labelState;
        this.visible = visible;
        this.onClick = onClick;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        ((Integer) changed).getClass();
        // The fixed flag word 1 goes through updateChangedFlags on every replay.
        ShortcutComponents.shortcutItem(this.labelState, this.visible, this.onClick, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
