/*
 * Calls v on the action bar if one exists, then sets the app bar layout's elevation to 6 dp
 * converted to pixels.
 */
package com.jalletia.one.view.activity

import app.util.dpToPx

class ToolbarElevationCoroutine(
    val activity: BaseActivity
) {

    fun run() {
        activity.supportActionBar?.v()
        activity.binding.appBarLayout.elevation = ACTION_BAR_ELEVATION_DP.dpToPx().toFloat()
    }

    companion object {
        private const val ACTION_BAR_ELEVATION_DP = 6
    }
}
