/*
 * Gives each tab the title at its position and reports the configured tab to the host's event bus;
 * titles needs an entry for every tab position.
 */
package activities

import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

internal class TabTextConfigurator(
    private val titles: ArrayList<CharSequence>,
    val host: ActivitiesFragment
) : TabLayoutMediator.TabConfigurationStrategy {

    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        tab.text = titles[position]

        host.eventBus.send(TabTextLogSupplier(tab, position))
    }
}
