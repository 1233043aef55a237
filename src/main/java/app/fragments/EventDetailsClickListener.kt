package app.fragments

import android.view.View
import com.jalletia.one.community.model.EventInfo
import com.jalletia.one.notifications.model.Notification
import com.jalletia.one.view.fragment.community.events.CommunityEventDetailsFragment

/**
 * The details button of an event notification: opens the event's details page for the
 * notification's sourceId, marked as opened from a notification.
 */
class EventDetailsClickListener(
    private val fragment: NotificationDetailsFragment,
    private val notification: Notification,
) : View.OnClickListener {
    override fun onClick(view: View) {
        val activity = fragment.getMainActivity() ?: return
        activity.navigateTo(CommunityEventDetailsFragment.newInstance(EventInfo(notification.sourceId), true))
    }
}
