/*
 * Forwards a tap to a swipeable session holder's submit-remarks listener, with the bound position
 * and session.
 */
package app.ui.list;

import android.view.View;

import com.jalletia.one.activities.model.EventSessionData;

public final class SessionClickListenerB implements View.OnClickListener {
    public final /* synthetic */ EventSessionAdapter.EventSessionViewHolder.EventSessionSwipeViewHolder callbacks;
    public final /* synthetic */ EventSessionData.Session session;
    public final /* synthetic */ int position;

    public SessionClickListenerB(EventSessionAdapter.EventSessionViewHolder.EventSessionSwipeViewHolder eventSessionSwipeViewHolder, int position, EventSessionData.Session session) {
        this.callbacks = eventSessionSwipeViewHolder;
        this.position = position;
        this.session = session;
    }

    public final void onClick(View view) {
        // Unlike SessionClickListenerA, there is no reveal-state check here, so it fires in any
        // swipe state.
        this.callbacks.onSubmitRemarksClickedListener.onItemClicked(position, this.session);
    }
}
