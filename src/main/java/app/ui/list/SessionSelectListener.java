/*
 * Handles a session row's swipe action. Only when the reveal layout's state is 2 does it call the
 * holder's swipe-reveal listener with the position, an action id and the session.
 */
package app.ui.list;

import android.view.View;

import com.jalletia.one.activities.model.EventSessionData;

import listener.ItemActionListener;

import ui.binding.SwipeRevealBinding;

public final class SessionSelectListener implements View.OnClickListener {
    public final /* synthetic */ SwipeRevealBinding callbacks;
    public final /* synthetic */ EventSessionAdapter.EventSessionViewHolder.EventSessionSwipeViewHolder holder;
    public final /* synthetic */ int position;
    public final /* synthetic */ EventSessionData.Session session;

    public SessionSelectListener(SwipeRevealBinding swipeRevealBinding, EventSessionAdapter.EventSessionViewHolder.EventSessionSwipeViewHolder viewHolder, int position, EventSessionData.Session session) {
        this.callbacks = swipeRevealBinding;
        this.holder = viewHolder;
        this.position = position;
        this.session = session;
    }

    public final void onClick(View view) {
        if (this.callbacks.swipeRevealLayout.state == 2) {
            // The listener is fetched only after the state check passes.
            ItemActionListener<EventSessionData> itemActionListener = this.holder.getOnSwipeRevealItemClickedListener();
            // The primary button's view id is passed as the action id, so the receiving listener
            // can tell actions apart by id.
            itemActionListener.onSwipeActionClicked(position, this.callbacks.fabPrimary.getId(), this.session);
        }
    }
}
