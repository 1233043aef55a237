/*
 * Builds the swipe-reveal click log message only when invoked. Position 0 yields
 * "onSwipeRevealItemClickedListener.onItemClicked: (0) " followed by the session's string form.
 */
package activities;

import com.jalletia.one.activities.model.EventSessionData;

import kotlin.jvm.functions.Function0;

public final class SwipeRevealLogLambda implements Function0 {
    public final int position;
    public final EventSessionData session;

    public SwipeRevealLogLambda(int position, EventSessionData session) {
        this.position = position;
        this.session = session;
    }

    @Override
    public final Object invoke() {
        return "onSwipeRevealItemClickedListener.onItemClicked: (" + this.position + ") " + this.session;
    }
}
