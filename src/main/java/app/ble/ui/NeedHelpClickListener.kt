package app.ble.ui

import android.view.View
import android.widget.TextView

/**
 * The "need help" text of a tutorial page: like "got it", it closes the tutorial through the
 * adapter's listener, so the user is back on the screen that offers help.
 */
class NeedHelpClickListener(
    private val adapter: TutorialDialog.TutorialPagerAdapter,
    private val position: Int,
    private val textView: TextView,
    private val dialog: TutorialDialog,
) : View.OnClickListener {
    override fun onClick(view: View) {
        adapter.onItemClickListener.onItemClick()
    }
}
