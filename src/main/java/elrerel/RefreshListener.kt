package elrerel

import androidx.lifecycle.lifecycleScope
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import kotlinx.coroutines.launch

class RefreshListener(private val fragment: ExtensionListFragment) : SwipeRefreshLayout.OnRefreshListener {
    override fun onRefresh() {
        // Each pull starts a new reload. It is cancelled with the view's lifecycle.
        fragment.viewLifecycleOwner.lifecycleScope.launch {
            ElreRelStatusLambda(fragment)()
        }
    }
}
