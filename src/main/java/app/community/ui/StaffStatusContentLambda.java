/*
 * Captures the arguments of the staff status card and forwards them to
 * StaffStatusKt.StaffStatusCard whenever Compose invokes it with a composer, deriving the changed
 * flags from the captured flags.
 */
package app.community.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.jalletia.one.obtavo.model.domain.EbStaffStatus;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

// Recomposes the staff status card with the captured arguments.
public final class StaffStatusContentLambda implements Function2 {
    public final boolean isEnabled;
    public final boolean isSelected;
    public final EbStaffStatus status;
    public final Function1 onStatusChange;
    public final Function1 onSelected;
    public final Modifier modifier;
    public final int flags;
    /**
     * The constructor's onClick argument is kept as onSelected and passed fifth, after
     * onStatusChange; both are Function1, so swapping them still compiles but changes which
     * callback the card receives in each position.
     */
    public StaffStatusContentLambda(boolean isEnabled, boolean isSelected, EbStaffStatus status,
        Function1 onStatusChange, Function1 onClick, Modifier modifier, int flags) {
        this.isEnabled = isEnabled;
        this.isSelected = isSelected;
        this.status = status;
        this.onStatusChange = onStatusChange;
        this.onSelected = onClick;
        this.modifier = modifier;
        this.flags = flags;
    }
    @Override public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Integer) p2).intValue(); // Cannot be null
        // The lowest bit of the captured flags is set first, so flags 8 are converted as 9.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        StaffStatusKt.StaffStatusCard(this.isEnabled, this.isSelected, this.status,
            this.onStatusChange, this.onSelected, this.modifier, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
