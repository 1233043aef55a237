/*
 * Forwards each bottom navigation selection to the MainActivity, which shows the tab for the
 * selected menu id.
 */
package com.jalletia.one.view.activity;

import android.view.MenuItem;

import com.google.android.material.navigation.NavigationBarView;

// Bottom Navigation Bar
public final class BottomNavListener implements NavigationBarView.OnItemSelectedListener {
    public final MainActivity activity;

    public BottomNavListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }
    
    
    @Override
    public final boolean onNavigationItemSelected(MenuItem menuItem) {
        int itemId = menuItem.getItemId();
        
        int i = MainActivity.LOG_CODE;
        
         activity
        .showTabForMenuId(itemId) 
        ;
        
        // Returning true makes the navigation bar show the tapped item as selected.
        return true;
    }
}
