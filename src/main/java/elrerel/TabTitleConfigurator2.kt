/*
 * Configures each tab for a TabLayoutMediator by logging the tab and position, then taking its
 * text from tabTitles by position.
 */
package elrerel

import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

class TabTitleConfigurator2(private val fragment: ElreRelListFragment) : TabLayoutMediator.TabConfigurationStrategy {
    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        fragment.eventSubject.send(
                TabSetupLogger(
                        tab,
                        position
                )
        )
        // The position must lie within tabTitles or the indexing throws.
        tab.text = fragment.tabTitles[position]
    }
}
