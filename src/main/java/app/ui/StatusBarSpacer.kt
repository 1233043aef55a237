package app.ui

import com.jalletia.one.view.activity.BaseActivity

/**
 * Gives the status bar spacer its height back (the hide coroutine sets it to 0): the spacer is the
 * status bar background that applyActionBarHeight sizes.
 */
fun BaseActivity.restoreStatusBarSpacer() = applyActionBarHeight()
