/*
 * Handles a tap on the bottom navigation tab that is already selected by recording that tab in the
 * activity's in-memory cache view model. Access, activities and building also reset the saved
 * community tab state, while community keeps it. Ids of other items are ignored.
 */
package com.jalletia.one.view.activity

import android.view.MenuItem
import com.google.android.material.navigation.NavigationBarView
import shared.resetTabState as resetSelectedCommunityTab
import shared.saveSelectedTab as setSelectedTab

class BottomNavReselectListener(val activity: MainActivity) :
    NavigationBarView.OnItemReselectedListener {

    override fun onNavigationItemReselected(item: MenuItem) {
        val id = item.itemId

        when (id) {
            // Each branch first calls matchesFragment with that tab's fragment class, then stores
            // the tab.
            TabFragment.ACCESS.menuId -> {
                activity.matchesFragment(TabFragment.ACCESS.fragmentClass.java)
                activity.inMemoryCacheViewModel.setSelectedTab(TabFragment.ACCESS)
                activity.inMemoryCacheViewModel.resetSelectedCommunityTab()
            }

            TabFragment.ACTIVITIES.menuId -> {
                activity.matchesFragment(TabFragment.ACTIVITIES.fragmentClass.java)
                activity.inMemoryCacheViewModel.setSelectedTab(TabFragment.ACTIVITIES)
                activity.inMemoryCacheViewModel.resetSelectedCommunityTab()
            }

            TabFragment.BUILDING.menuId -> {
                activity.matchesFragment(TabFragment.BUILDING.fragmentClass.java)
                activity.inMemoryCacheViewModel.setSelectedTab(TabFragment.BUILDING)
                activity.inMemoryCacheViewModel.resetSelectedCommunityTab()
            }

            // Reselecting community stores the tab but leaves its sub-tab state as it was.
            TabFragment.COMMUNITY.menuId -> {
                activity.matchesFragment(TabFragment.COMMUNITY.fragmentClass.java)
                activity.inMemoryCacheViewModel.setSelectedTab(TabFragment.COMMUNITY)
            }
        }
    }
}
