/*
 * When run, jumps the pager to the stored position without the scroll animation.
 */
package activities

import androidx.viewpager2.widget.ViewPager2

class PagerScrollTask(private val pager: ViewPager2, private val position: Int) : Runnable {

    override fun run() {
        pager.setCurrentItem(position, false)
    }
}
