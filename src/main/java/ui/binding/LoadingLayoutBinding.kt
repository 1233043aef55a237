/*
 * Holds the views of the upcoming events layout and builds them from its root: inflate creates the
 * layout and passes it to bind, which casts the root and finds the five children by id. The two
 * alias blocks give the list, shimmer placeholder and flowFree extra names. Callers that toggle
 * their own names therefore act on the same views.
 */
package ui.binding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.helper.widget.Flow
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.material.button.MaterialButton
import com.jalletia.one.R

/** The views of layout upcoming_events_fragment (app.callbacks2.UpcomingEventsFragment). */
class LoadingLayoutBinding(
    @JvmField val root: ConstraintLayout,
    @JvmField val buttonNewMeeting: MaterialButton,
    @JvmField val flowFree: Flow,
    @JvmField val recyclerViewEvents: RecyclerView,
    @JvmField val recyclerViewPlaceholder: ShimmerFrameLayout,
    @JvmField val swipeRefreshLayout: SwipeRefreshLayout,
) {
    /** The same views under the names the load state collector uses. */
    val swipeRefresh: SwipeRefreshLayout get() = swipeRefreshLayout
    val emptyView: Flow get() = flowFree
    val recyclerView: RecyclerView get() = recyclerViewEvents
    val loadingView: ShimmerFrameLayout get() = recyclerViewPlaceholder

    /** The same views under the names the error branch of SwitchFunction0 uses (list, loading, empty). */
    val clEvents: RecyclerView get() = recyclerViewEvents
    val pbLoading: ShimmerFrameLayout get() = recyclerViewPlaceholder
    /**
     * emptyView and errorLayout both return flowFree, so the empty and error states share one
     * view.
     */
    val errorLayout: Flow get() = flowFree

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): LoadingLayoutBinding {
            val root = inflater.inflate(R.layout.upcoming_events_fragment, parent, false)
            if (attachToParent) parent?.addView(root)
            return bind(root)
        }

        /**
         * The root cast is evaluated before the lookups, so a root that is not a ConstraintLayout
         * fails first. A missing id then fails with a NullPointerException from !! that does not
         * name it.
         */
        @JvmStatic
        fun bind(view: View): LoadingLayoutBinding = LoadingLayoutBinding(
            view as ConstraintLayout,
            view.findViewById(R.id.buttonNewMeeting)!!,
            view.findViewById(R.id.flowFree)!!,
            view.findViewById(R.id.recyclerViewEvents)!!,
            view.findViewById(R.id.recyclerViewPlaceholder)!!,
            view.findViewById(R.id.swipeRefreshLayout)!!,
        )
    }
}
