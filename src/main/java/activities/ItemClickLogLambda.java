/*
 * Builds the item-click log message on demand. Position 3, for example, gives
 * "onItemClickedListener.onItemClicked: (3) " followed by the session's string form.
 */
package activities;

import com.jalletia.one.activities.model.EventSessionData;

import kotlin.jvm.functions.Function0;

public final class ItemClickLogLambda implements Function0 {
    public final int position;
    public final EventSessionData session;

    public ItemClickLogLambda(int position, EventSessionData session) {
        this.position = position;
        this.session = session;
    }

    @Override
    public final Object invoke() {
        return "onItemClickedListener.onItemClicked: (" + this.position + ") " + this.session;
    }
}
