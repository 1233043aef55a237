/*
 * Stores each Flow it receives in the fragment's tab-three paging state, so anything reading that
 * state picks up the new flow.
 */
package app.attendance.search;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.flow.Flow;

public final class FlowStateUpdater implements Function1 {
    public final EmergencyBroadcastFragment fragment;

    public FlowStateUpdater(EmergencyBroadcastFragment emergencyBroadcastFragment) {
        this.fragment = emergencyBroadcastFragment;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        Flow flow = (Flow) obj;
        EmergencyBroadcastFragment fragment = this.fragment;
        ((MutableState) fragment.getTabThreePagingFlow()).setValue(flow);
        return Unit.INSTANCE;
    }
}
