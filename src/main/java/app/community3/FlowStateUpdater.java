package app.community3;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.flow.SharedFlow;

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
        SharedFlow flow = this.$this_run.fetchTabData();
        // Each call stores a fresh SharedFlow, replacing the previous one in state.
        this.flowState.setValue(flow);
        return Unit.INSTANCE;
    }
}
