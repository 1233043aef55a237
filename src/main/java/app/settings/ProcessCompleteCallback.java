/*
 * Two-argument Kotlin callback that ignores its arguments and refreshes the FeedbackFragment's
 * submit state.
 */
package app.settings;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ProcessCompleteCallback implements Function2 {
    public final FeedbackFragment presenter;

    public ProcessCompleteCallback(FeedbackFragment feedbackFragment) {
        this.presenter = feedbackFragment;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        this.presenter.updateSubmitState();
        return Unit.INSTANCE;
    }
}
