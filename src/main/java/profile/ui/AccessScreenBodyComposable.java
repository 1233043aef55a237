/*
 * Captures every argument of one AccessScreenHeaderWithNotification call so the call can be run
 * again later. Each invoke replays the same header, enabled and loading flags, title, subtitle and
 * three callbacks against the composer it is given. The stored flag word goes through
 * updateChangedFlags on each replay.
 */
package profile.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.jalletia.one.view.fragment.access.compose.AccessScreenHeaderDisplay;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class AccessScreenBodyComposable implements Function2 {
    /**
     * The flag word from the first call, kept unchanged and reused on every replay.
     */
    public final int changedFlags;
    public final boolean enabled;
    public final AccessScreenHeaderDisplay header;
    public final boolean loading;
    public final Function0 onPrimary;
    public final Function0 onSecondary;
    public final Function0 onTertiary;
    public final String subtitle;
    public final String title;

    public AccessScreenBodyComposable(AccessScreenHeaderDisplay header, boolean enabled, String title, String subtitle, boolean loading, Function0 onPrimary, Function0 onSecondary, Function0 onTertiary, int changedFlags) {
        this.header = header;
        this.enabled = enabled;
        this.title = title;
        this.subtitle = subtitle;
        this.loading = loading;
        this.onPrimary = onPrimary;
        this.onSecondary = onSecondary;
        this.onTertiary = onTertiary;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        ((Integer) changed).getClass();
        // The lowest bit is set before updateChangedFlags, so a stored 6 becomes 7 and a stored 7
        // stays 7.
        AccessScreenHeaderKt.AccessScreenHeaderWithNotification(this.header, this.enabled, this.title, this.subtitle, this.loading, this.onPrimary, this.onSecondary, this.onTertiary, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
        // Kotlin's no-result value, as a Function2 must return something.
        return Unit.INSTANCE;
    }
}
