package app.pelsano.details;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * The swipe-to-refresh gesture is a no-op for this screen.
 */
public final class NoOpRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    /**
     * Empty body: the gesture starts nothing from this listener.
     */
    @Override
    public final void onRefresh() {
    }
}
