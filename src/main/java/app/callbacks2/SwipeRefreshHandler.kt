package app.callbacks2

import androidx.lifecycle.lifecycleScope
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import kotlinx.coroutines.launch

class SwipeRefreshHandler(val owner: PastEventsFragment): SwipeRefreshLayout.OnRefreshListener {
    /**
     * Called when a swipe gesture triggers a refresh.
     */
    override fun onRefresh() {
        // The refresh runs in the fragment's lifecycleScope, so it is cancelled when that
        // lifecycle is destroyed.
        owner.lifecycleScope.launch { owner.refresh() }

    }
}
