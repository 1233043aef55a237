/*
 * Captures the arguments of one HeaderDisplayContent call, including the visible flag and a
 * Modifier, so that each invoke replays it on the composer it is given. Only two callbacks are
 * stored here, and the stored flag word is reused on every replay.
 */
package profile.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.jalletia.one.view.fragment.access.compose.AccessScreenHeaderDisplay;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class AccessScreenFullComposable implements Function2 {
    public final int changedFlags;
    public final boolean enabled;
    public final AccessScreenHeaderDisplay header;
    public final boolean loading;
    /**
     * The Modifier is passed through unchanged on each replay.
     */
    public final Modifier modifier;
    public final Function0 onPrimary;
    public final Function0 onSecondary;
    public final String subtitle;
    public final String title;
    public final boolean visible;

    public AccessScreenFullComposable(AccessScreenHeaderDisplay header, boolean enabled, String title, String subtitle, boolean loading, boolean visible, Modifier modifier, Function0 onPrimary, Function0 onSecondary, int changedFlags) {
        this.header = header;
        this.enabled = enabled;
        this.title = title;
        this.subtitle = subtitle;
        this.loading = loading;
        this.visible = visible;
        this.modifier = modifier;
        this.onPrimary = onPrimary;
        this.onSecondary = onSecondary;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        ((Integer) changed).getClass();
        // Arguments go out in constructor order; the low bit of the stored flags is set first, so
        // 4 becomes 5.
        AccessScreenHeaderKt.HeaderDisplayContent(this.header, this.enabled, this.title, this.subtitle, this.loading, this.visible, this.modifier, this.onPrimary, this.onSecondary, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
        return Unit.INSTANCE;
    }
}
