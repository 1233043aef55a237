/*
 * Restart block that redraws BusyNotice with a captured string and modifier, combining the flags
 * stored at construction.
 */
package app.community.ui3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TitleComposable implements Function2 {
    public final String value;
    public final Modifier modifier;
    /**
     * Kept so that each run rebuilds its flags from the caller's original bits.
     */
    public final int changedFlags;

    public TitleComposable(String value, Modifier modifier, int changedFlags) {
        this.value = value;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composer, Object o2) {
        Composer composer2 = (Composer) composer;
        ((Integer) o2).intValue();
        // OR-ing with 1 sets bit 0 before updateChangedFlags. For example, stored 12 becomes 13.
        int i = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        BusyNotice.BusyNotice(value, modifier, (Composer) composer2, i);
        return Unit.INSTANCE;
    }
}
