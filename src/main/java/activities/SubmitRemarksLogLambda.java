/*
 * Builds the submit-remarks log message on demand. Position 2, for example, gives
 * "onSubmitRemarksClickedListener.onItemClicked: (2) " followed by the session's string form.
 */
package activities;

import com.jalletia.one.activities.model.EventSessionData;

import kotlin.jvm.functions.Function0;

public final class SubmitRemarksLogLambda implements Function0 {
    public final int position;
    public final EventSessionData session;

    public SubmitRemarksLogLambda(int position, EventSessionData session) {
        this.position = position;
        this.session = session;
    }

    @Override
    public final Object invoke() {
        return "onSubmitRemarksClickedListener.onItemClicked: (" + this.position + ") " + this.session;
    }
}
