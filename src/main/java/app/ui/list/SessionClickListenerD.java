/*
 * Sends a tap on a history session row to the history holder's item click listener, with no
 * swipe-state check.
 */
package app.ui.list;

import android.view.View;

import com.jalletia.one.activities.model.EventSessionData;

public final class SessionClickListenerD implements View.OnClickListener {
    public final /* synthetic */ EventSessionAdapter.EventSessionViewHolder.HistoryEventViewHolder callbacks;
    public final /* synthetic */ EventSessionData.Session session;
    public final /* synthetic */ int position;

    public SessionClickListenerD(EventSessionAdapter.EventSessionViewHolder.HistoryEventViewHolder historyEventViewHolder, int position, EventSessionData.Session session) {
        this.callbacks = historyEventViewHolder;
        this.position = position;
        this.session = session;
    }

    public final void onClick(View view) {
        // position is the value captured when the listener was built, so it does not follow later
        // moves of the row.
        this.callbacks.onItemClickedListener.onItemClicked(position, this.session);
    }
}
