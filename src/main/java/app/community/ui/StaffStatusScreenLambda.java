/*
 * Captures the arguments of one staff status row and replays them into
 * StaffStatusItemKt.StaffStatusRow each time Compose invokes it, so the row can be recomposed from
 * the stored values alone.
 */
package app.community.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.jalletia.one.obtavo.model.domain.EbStaffStatus;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

// Recomposes the staff status row with the captured arguments.
public final class StaffStatusScreenLambda implements Function2 {
    public final boolean isEnabled;
    public final EbStaffStatus status;
    public final Function1 onStatusChange;
    public final Modifier modifier;
    public final int flags;
    public StaffStatusScreenLambda(boolean isEnabled, EbStaffStatus status,
        Function1 onStatusChange, Modifier modifier, int flags) {
        this.isEnabled = isEnabled;
        this.status = status;
        this.onStatusChange = onStatusChange;
        this.modifier = modifier;
        this.flags = flags;
    }
    @Override public final Object invoke(Object p1, Object p2) {
        // p1 must be a Composer and p2 a non-null Integer; the casts throw otherwise.
        Composer composer = (Composer) p1;
        ((Integer) p2).intValue(); // Cannot be null
        // The lowest bit of the captured flags is set before conversion, so flags 2 become 3.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        StaffStatusItemKt.StaffStatusRow(this.isEnabled, this.status, this.onStatusChange,
            this.modifier, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
