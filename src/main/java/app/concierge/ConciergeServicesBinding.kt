/*
 * A hand-written view binding for the concierge services grid: inflate builds the layout and
 * passes it to bind, which casts the root and finds the list and loading views by id.
 */
package app.concierge

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.recyclerview.widget.RecyclerView
import com.jalletia.one.R

/** The views of layout concierge_services_grid, found by id. */
class ConciergeServicesBinding(
    val root: FrameLayout,
    val servicesList: RecyclerView,
    val loadingView: ProgressBar,
) {
    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ConciergeServicesBinding {
            // The view is inflated unattached, so parent only lends layout params; it is added by
            // hand when attachToParent is true.
            val root = inflater.inflate(R.layout.concierge_services_grid, parent, false)
            if (attachToParent) parent?.addView(root)
            return bind(root)
        }

        /**
         * Throws ClassCastException for a non-FrameLayout root, and NullPointerException for a
         * missing id.
         */
        @JvmStatic
        fun bind(view: View): ConciergeServicesBinding = ConciergeServicesBinding(
            view as FrameLayout,
            view.findViewById(R.id.servicesList)!!,
            view.findViewById(R.id.loadingView)!!,
        )
    }
}
