/*
 * Row tap for a swipeable session item. It reports the session to the holder's item click listener
 * unless the reveal layout's state is 2.
 */
package app.ui.list;

import android.view.View;

import com.jalletia.one.activities.model.EventSessionData;

import ui.binding.SwipeRevealBinding;

public final class SessionClickListenerA implements View.OnClickListener {
    public final /* synthetic */ SwipeRevealBinding callbacks;
    public final /* synthetic */ EventSessionAdapter.EventSessionViewHolder.EventSessionSwipeViewHolder holder;
    public final /* synthetic */ int position;
    public final /* synthetic */ EventSessionData.Session session;

    public SessionClickListenerA(SwipeRevealBinding swipeRevealBinding, EventSessionAdapter.EventSessionViewHolder.EventSessionSwipeViewHolder viewHolder, int position, EventSessionData.Session session) {
        this.callbacks = swipeRevealBinding;
        this.holder = viewHolder;
        this.position = position;
        this.session = session;
    }

    public final void onClick(View view) {
        // While the state is 2 the tap is dropped. This is the opposite of the check in
        // SessionSelectListener, which acts only in that state.
        if (this.callbacks.swipeRevealLayout.state == 2) {
            return;
        }
        // Passes the position captured when the listener was made, not the holder's current
        // position.
        this.holder.onItemClickedListener.onItemClicked(position, this.session);
    }
}
