/*
 * Reacts to each system UI visibility change. It records whether the keyboard is visible and reads
 * the top window inset as the status bar height. It stores that height in the shared
 * BaseActivity.actionBarHeight, sizes the status bar spacer to match, recolours the system bars,
 * and then runs every pending callback.
 */
package com.jalletia.one.view.activity

import android.view.View
import activitylogs.BaseActivityLog
import logging.Logging
import app.di.ColorRes

class ActivitySystemUiVisibilityListener(
    private val activity: BaseActivity
) : View.OnSystemUiVisibilityChangeListener {
    override fun onSystemUiVisibilityChange(visibility: Int) {
        activity.cachedFlag = activity.isKeyboardVisible()
        activity.actionQueue.debug(BaseActivityLog(activity, 1))
        val statusBarHeight = activity.window.decorView.rootWindowInsets.systemWindowInsetTop
        Logging.logger.debug(StatusBarHeightLogSupplier(statusBarHeight))
        // This must be set before the spacer is sized below, because the spacer reads its height
        // back from this shared field.
        BaseActivity.actionBarHeight = statusBarHeight
        activity.actionQueue.debug(StatusBarLogSupplier(0))

        val spacer = activity.binding.statusBarBackground
        val layoutParams = spacer.layoutParams
        layoutParams.height = BaseActivity.actionBarHeight
        // Assigning the params back is what makes the view apply the new height; changing the
        // height field alone does not.
        spacer.layoutParams = layoutParams

        // In dev mode the bars use the destructive colour instead of the normal top navigation
        // colour.
        if (activity.devMode) {
            activity.setSystemBarsColor(activity.getColor(ColorRes.h1_destructive), true)
        } else {
            activity.setSystemBarsColor(activity.topNavigationColor, true)
        }
        // The list is held locked while it is iterated, so code that adds entries under the same
        // lock cannot change it mid-loop; every entry must be an ActionCallback or the cast
        // throws.
        synchronized(activity.pendingList) {
            for (listener in activity.pendingList) (listener as ActionCallback).execute()
        }
    }
}
