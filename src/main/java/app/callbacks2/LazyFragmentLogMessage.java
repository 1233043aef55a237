package app.callbacks2;

import com.jalletia.one.view.fragment.BaseFragment;
import com.jalletia.one.view.fragment.community.events.EventCancellationFragment;
import app.cache.disk.ListConcat;
import kotlin.jvm.functions.Function0;
import strings.LongLogFormatter;

/**
 * target is typed BaseFragment, but each branch downcasts. Case 0 needs
 * this package's EventCancellationFragment, and every other id needs the events one.
 */
public final class LazyFragmentLogMessage implements Function0 {
    public final int caseId;
    public final BaseFragment target;

    public LazyFragmentLogMessage(BaseFragment baseFragment, int i) {
        this.caseId = i;
        this.target = baseFragment;
    }

    @Override
    public final Object invoke() {
        switch (this.caseId) {
            case 0:
                return ListConcat.concatWithList("onCreate: instances = ", ((app.callbacks2.EventCancellationFragment) this.target).getEventInstances());
            default:
                return LongLogFormatter.appendLong(((EventCancellationFragment) this.target).participantId, "cancelEventSlot: participantId = ");
        }
    }
}
