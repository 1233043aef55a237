/*
 * Counterpart of SessionClickListenerB for history rows. Each tap passes the bound position and
 * session to the history holder's submit-remarks listener.
 */
package app.ui.list;

import android.view.View;

import com.jalletia.one.activities.model.EventSessionData;

public final class SessionClickListenerC implements View.OnClickListener {
    public final /* synthetic */ EventSessionAdapter.EventSessionViewHolder.HistoryEventViewHolder callbacks;
    public final /* synthetic */ EventSessionData.Session session;
    public final /* synthetic */ int position;

    public SessionClickListenerC(EventSessionAdapter.EventSessionViewHolder.HistoryEventViewHolder historyEventViewHolder, int position, EventSessionData.Session session) {
        this.callbacks = historyEventViewHolder;
        this.position = position;
        this.session = session;
    }

    public final void onClick(View view) {
        // The listener field is read from the holder at click time.
        this.callbacks.onSubmitRemarksClickedListener.onItemClicked(position, this.session);
    }
}
