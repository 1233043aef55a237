package app.attendance.search;

import androidx.compose.runtime.MutableState;

import com.jalletia.one.view.fragment.fm.emergency.compose.components.EbTabLocation;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Routes a filter text into one of the fragment's three filter states, chosen by the EbTabLocation
 * passed as the first argument. The text arrives as the second argument.
 */
public final class TabLocationStateUpdater implements Function2 {
    public final EmergencyBroadcastFragment fragment;

    public TabLocationStateUpdater(EmergencyBroadcastFragment emergencyBroadcastFragment) {
        this.fragment = emergencyBroadcastFragment;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int i;
        String newValue = (String) obj2;
        EmergencyBroadcastFragment fragment = this.fragment;
        // A null location maps to -1 and changes no filter.
        if (((EbTabLocation) obj) == null) {
            i = -1;
        } else {
            // NO_RESPONSE (1) sets titleFilter, PRESENT (2) statusFilter and ABSENT (3) locationFilter.
            // Any other value throws NoWhenBranchMatchedException.
            i = ((EbTabLocation) obj).ordinal() + 1;
        }
        if (i != -1) {
            if (i == 1) {
                ((MutableState) fragment.getTitleFilter()).setValue(newValue);
            } else if (i != 2) {
                if (i != 3) {
                    throw new NoWhenBranchMatchedException();
                }
                ((MutableState) fragment.getLocationFilter()).setValue(newValue);
            } else {
                ((MutableState) fragment.getStatusFilter()).setValue(newValue);
            }
        }
        // Returns Unit whichever branch ran.
        return Unit.INSTANCE;
    }
}
