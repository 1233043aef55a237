package app.fragments

import android.view.View
import androidx.core.os.bundleOf
import app.obtavo.ui.PerkDetailsFragment
import com.jalletia.one.notifications.model.Notification

/**
 * The details button of a promotion notification: opens the perk details page for the
 * notification's sourceId (the "ARG_ID" PerkDetailsFragment reads, as PopupInfoHandler opens it).
 */
class SourceClickListener(
    private val fragment: NotificationDetailsFragment,
    private val notification: Notification,
) : View.OnClickListener {
    override fun onClick(view: View) {
        val activity = fragment.getMainActivity() ?: return
        activity.navigateTo(
            PerkDetailsFragment().apply {
                arguments = bundleOf("ARG_ID" to notification.sourceId)
            }
        )
    }
}
