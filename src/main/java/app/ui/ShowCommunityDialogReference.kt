/*
 * Opens the notifications screen through the main activity. When the fragment has no main
 * activity, nothing happens.
 */
package app.ui

import app.fragments.NotificationsFragment
import com.jalletia.one.view.activity.BaseActivity

internal class ShowCommunityDialogReference(private val receiver: CommunityFragment) : () -> Unit {
	override fun invoke() {
        val activity = receiver.getMainActivity()
        if (activity != null) {
            BaseActivity.navigateTo(activity, NotificationsFragment(), false, 14)
        }
    }
}
