/*
 * Opens NotificationsFragment through the main activity. Nothing happens when getMainActivity()
 * returns null.
 */
package app.cyneza.ui2

import app.fragments.NotificationsFragment
import com.jalletia.one.view.activity.BaseActivity

internal class OpenCardSheetReference(
    private val receiver: MobileAccessFragment,
) : () -> Unit {
    override fun invoke() {
        receiver.getMainActivity()?.let { BaseActivity.navigateTo(it, NotificationsFragment()) }
    }
}
