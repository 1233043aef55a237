/*
 * Logs each tab, then names it from tabTitles by position; the list needs an entry for every
 * position, or indexing throws.
 */
package app.booking.ui

import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

class TabTitleConfigurator2(private val fragment: BookingListFragment3) : TabLayoutMediator.TabConfigurationStrategy {

    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        fragment.uiEventBus.log(TabLogAction(tab, position))
        tab.text = fragment.tabTitles[position]
    }
}
