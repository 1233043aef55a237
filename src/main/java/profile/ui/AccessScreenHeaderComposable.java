/*
 * Captures a header and two actions for an AccessScreenHeader call and replays that call on each
 * invoke with the composer given.
 */
package profile.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.jalletia.one.view.fragment.access.compose.AccessScreenHeaderDisplay;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class AccessScreenHeaderComposable implements Function2 {
    public final int changedFlags;
    public final AccessScreenHeaderDisplay header;
    public final Function0 secondAction;
    public final Function0 firstAction;

    /**
     * Actions are passed on in constructor order, firstAction then secondAction, whatever the
     * field order.
     */
    public AccessScreenHeaderComposable(AccessScreenHeaderDisplay header, Function0 firstAction, Function0 secondAction, int changedFlags) {
        this.header = header;
        this.firstAction = firstAction;
        this.secondAction = secondAction;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        ((Integer) changed).getClass();
        // The stored flag word gets its lowest bit set before updateChangedFlags, so 2 becomes 3.
        AccessScreenHeaderKt.AccessScreenHeader(this.header, this.firstAction, this.secondAction, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
        return Unit.INSTANCE;
    }
}
