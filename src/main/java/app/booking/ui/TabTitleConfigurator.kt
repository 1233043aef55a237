package app.booking.ui

import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

/**
 * Custom tab configuration strategy for the BookingListFragment's TabLayout.
 */
class TabTitleConfigurator(private val fragment: BookingListFragment) : TabLayoutMediator.TabConfigurationStrategy {
    /**
     * Configures the tab title based on the position.
     *
     * @param tab The tab to configure.
     * @param position The position of the tab in the adapter.
     */
    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        // Position indexes tabTitles directly, so the adapter item count must not exceed its
        // entries or this throws.
        fragment.lazyDelegate.send(TabTextLog(tab, position))
        // Set tab title based on the predefined tab titles
        tab.text = fragment.tabTitles[position]
    }
}
