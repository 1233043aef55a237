/*
 * Accepts every bottom navigation selection and does nothing with it. It returns true so the
 * tapped item still shows as selected.
 */
package com.jalletia.one.view.activity;

import android.view.MenuItem;

import com.google.android.material.navigation.NavigationBarView;

public final class NoOpNavigationListener implements NavigationBarView.OnItemSelectedListener {
    

    @Override
    public final boolean onNavigationItemSelected(MenuItem menuItem) {
        return true;
    }
}
