/*
 * Captures an icon, label, checked and enabled flags, a Modifier and a toggle callback, and
 * replays a QrCodeScreen.QrCodeSection call with them on each invoke. The flag word for each
 * replay is a constant, not anything from the first call.
 */
package profile.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import androidx.compose.ui.graphics.painter.Painter;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ToggleComposable implements Function2 {
    public final boolean checked;
    public final boolean enabled;
    public final Painter icon;
    public final String label;
    public final Modifier modifier;
    /**
     * Stored and handed to QrCodeSection as is; this class never calls it.
     */
    public final Function0 onToggle;

    // changedFlags is not kept; the restart always passes fixed flags
    public ToggleComposable(Painter icon, String label, boolean checked, boolean enabled, Modifier modifier, Function0 onToggle, int changedFlags) {
        this.icon = icon;
        this.label = label;
        this.checked = checked;
        this.enabled = enabled;
        this.modifier = modifier;
        this.onToggle = onToggle;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        ((Integer) changed).getClass();
        // 24576 | 1 is the constant 24577, so every replay sends the same flags.
        QrCodeScreen.QrCodeSection(this.icon, this.label, this.checked, this.enabled, this.modifier, this.onToggle, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(24576 | 1));
        return Unit.INSTANCE;
    }
}
