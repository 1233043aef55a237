/*
 * Holds the event list screen's tab strip and page pager, made either by inflating its layout with
 * inflate or from an existing root with bind.
 */
package ui.binding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.jalletia.one.R

/** The views of layout event_instance_list_fragment (app.callbacks2.EventInstanceListFragment). */
class EventInstanceListBinding(
    @JvmField val root: ConstraintLayout,
    @JvmField val tabEvents: TabLayout,
    @JvmField val viewPagerEvents: ViewPager2,
) {
    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): EventInstanceListBinding {
            val root = inflater.inflate(R.layout.event_instance_list_fragment, parent, false)
            if (attachToParent) parent?.addView(root)
            return bind(root)
        }

        /**
         * The root is cast to ConstraintLayout and the two children are found by id; a missing one
         * throws at its !!, so the binding never holds nulls.
         */
        @JvmStatic
        fun bind(view: View): EventInstanceListBinding = EventInstanceListBinding(
            view as ConstraintLayout,
            view.findViewById(R.id.tabEvents)!!,
            view.findViewById(R.id.viewPagerEvents)!!,
        )
    }
}
