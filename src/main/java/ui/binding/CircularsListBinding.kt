/*
 * Holds the views of the circulars list screen, created either by inflating the layout or from a
 * root that is already inflated; inflate always ends in bind.
 */
package ui.binding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.facebook.shimmer.ShimmerFrameLayout
import com.jalletia.one.R

/** The views of layout circulars_list_fragment (app.callbacks.CircularsListFragment). */
class CircularsListBinding(
    val root: SwipeRefreshLayout,
    val swipeRefreshLayout: SwipeRefreshLayout,
    val placeholder: ShimmerFrameLayout,
    val recyclerViewCirculars: RecyclerView,
    val textViewEmpty: TextView,
) {
    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): CircularsListBinding {
            // Inflated unattached so the parent only supplies layout params; addView then attaches
            // it when asked, and a null parent skips that step.
            val root = inflater.inflate(R.layout.circulars_list_fragment, parent, false)
            if (attachToParent) parent?.addView(root)
            return bind(root)
        }

        /**
         * The root must be a SwipeRefreshLayout and fills both root and swipeRefreshLayout; a
         * missing child id fails at its !!.
         */
        @JvmStatic
        fun bind(view: View): CircularsListBinding = CircularsListBinding(
            view as SwipeRefreshLayout,
            view as SwipeRefreshLayout,
            view.findViewById(R.id.placeholder)!!,
            view.findViewById(R.id.recyclerViewCirculars)!!,
            view.findViewById(R.id.textViewEmpty)!!,
        )
    }
}
