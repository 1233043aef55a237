/*
 * Forwards each bottom navigation selection to MainActivity by its menu item id.
 */
package com.jalletia.one.view.activity

import android.view.MenuItem
import com.google.android.material.navigation.NavigationBarView

internal class BottomNavItemListener(
    private val activity: MainActivity
) : NavigationBarView.OnItemSelectedListener {
    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        val menuId = item.itemId
        activity.showTabForMenuId(menuId)
        // Returning true shows the item as selected in the navigation bar.
        return true
    }
}
