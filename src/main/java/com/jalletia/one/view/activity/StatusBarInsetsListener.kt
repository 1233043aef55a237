/*
 * Reacts to each window-insets pass in order. It caches keyboard visibility and records the top
 * system-bar inset as the shared action bar height. It then sizes the status bar background to
 * that height, tints the bars and runs the queued ActionCallbacks.
 */
package com.jalletia.one.view.activity

import android.view.View
import android.view.WindowInsets
import androidx.core.view.WindowInsetsCompat
import applog.logger
import design.R
import display.ActivityStateMessage
import events.EventChannelAction

class StatusBarInsetsListener(val activity: BaseActivity) : View.OnApplyWindowInsetsListener {
    override fun onApplyWindowInsets(view: View, insets: WindowInsets): WindowInsets {
        activity.cachedFlag = activity.isKeyboardVisible()
        activity.actionQueue.send(
            ActivityStateMessage(
                activity,
                1
            )
        )
        val systemBarHeight = WindowInsetsCompat.toWindowInsetsCompat(insets).getInsets(WindowInsetsCompat.Type.systemBars()).top
        logger.send(
            StatusBarHeightLogSupplier(
                systemBarHeight
            )
        )
        // actionBarHeight is read through the BaseActivity class, not this instance, so every
        // activity sees the last value set here.
        BaseActivity.actionBarHeight = systemBarHeight
        activity.actionQueue.send(
            EventChannelAction(
                1
            )
        )
        val statusBarView = activity.binding.statusBarBackground
        val lp = statusBarView.layoutParams
        lp.height = BaseActivity.actionBarHeight
        // Reassigning layoutParams requests a new layout; changing the height alone would not.
        statusBarView.layoutParams = lp
        if (activity.devMode) {
            activity.setSystemBarsColor(activity.getColor(R.color.h1_destructive), true)
        } else {
            activity.setSystemBarsColor(activity.topNavigationColor, true)
        }
        // Run every pending callback
        synchronized(activity.pendingList) {
            // The list's lock is held while each callback runs. An entry that is not an
            // ActionCallback throws ClassCastException.
            for (callback in activity.pendingList) {
                (callback as ActionCallback).execute()
            }
        }
        // The insets are returned unconsumed, so child views still receive them.
        return insets
    }

}
