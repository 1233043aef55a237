/*
 * Applies the community status-bar colour to the system bars with lightIcons off, then collapses
 * the activity's status-bar spacer to zero height.
 */
package app.ui

import android.content.Context
import app.di.ColorRes
import com.jalletia.one.view.activity.MainActivity

class StatusBarLambda(
    private val activity: MainActivity?,
    private val context: Context,
) {
    fun run() {
        activity?.applySystemBars(
            color = context.getColor(ColorRes.community_fragment_status_bar_background),
            lightIcons = false,
        )

        activity
            ?.binding
            ?.statusBarSpacer
            ?.apply {
                // Reassigning layoutParams makes the view request a new layout; changing height
                // alone would not.
                val newLayoutParams = layoutParams
                newLayoutParams.height = 0
                setLayoutParams(newLayoutParams)
            }
    }
}
