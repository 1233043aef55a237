package com.jalletia.one.view.activity

import util.dpToPx

class ToolbarElevationCoroutine(
    val activity: BaseActivity
) {

    fun run() {
        activity.supportActionBar?.v()
        // 6 dp, converted to pixels for the screen density.
        activity.binding.appBar.elevation = dpToPx(ACTION_BAR_ELEVATION_DP)
    }

    companion object {
        private const val ACTION_BAR_ELEVATION_DP = 6
    }
}
