/*
 * Waits for a view to attach, then posts a single delayed PagerScrollTask.
 */
package activities

import android.view.View
import androidx.viewpager2.widget.ViewPager2

class PagerScrollOnAttach(
    private val view: View,
    private val pager: ViewPager2?,
    private val position: Int
) : View.OnAttachStateChangeListener {

    override fun onViewAttachedToWindow(v: View?) {
        // Removing itself first means later re-attaches post nothing; pager!! throws when pager is
        // null.
        view.removeOnAttachStateChangeListener(this)
        pager!!.postDelayed(PagerScrollTask(pager, position), 500)
    }

    override fun onViewDetachedFromWindow(v: View?) {
    }
}
