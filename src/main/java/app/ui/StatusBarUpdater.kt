/*
 * Sets the main activity's system bars to the community status bar colour and collapses the
 * toolbar image view to zero height. Each step is skipped when the main activity or its binding is
 * missing.
 */
package app.ui

import app.di.ColorRes

class StatusBarUpdater(
    private val activity: CommunityFragment,
) {
    fun update() {
        activity.apply {
            mainActivity?.applySystemBars(
                resources.getColor(ColorRes.community_fragment_status_bar_background, null),
                false
            )
        }
        activity.apply {
            mainActivity?.binding?.toolbarImageView?.let { toolbarImageView ->
                with(toolbarImageView) {
                    val lp = layoutParams
                    lp.height = 0
                    layoutParams = lp
                }
            }
        }
    }
}
