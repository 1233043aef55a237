/*
 * Callback that takes an Integer, unboxes it and then discards it. It asks the fragment for a new
 * paged listings flow and stores that flow in the shared MutableState. Compose code reading that
 * state then switches to the new flow.
 */
package app.community3;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.flow.Flow;

public final class FlowStateUpdater implements Function1 {
    public final MainListingFragment $this_run;
    public final MutableState flowState;

    public FlowStateUpdater(MainListingFragment mainListingFragment, MutableState mutableState) {
        this.$this_run = mainListingFragment;
        this.flowState = mutableState;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        ((Integer) obj).intValue();
        Flow flow = this.$this_run.refreshPagedListings();
        // Each call stores a fresh listings flow, replacing the previous one in state.
        this.flowState.setValue(flow);
        return Unit.INSTANCE;
    }
}
