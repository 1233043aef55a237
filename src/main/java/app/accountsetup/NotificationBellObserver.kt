/*
 * Sets the notification bell icon from each status update. Every status is logged first. On
 * SUCCESS the unread count comes from the app config, not from the resource, and one drawable is
 * chosen for all three bell views. LOADING does nothing, and every other status is handed to
 * onError.
 */
package app.accountsetup

import app.booking.TaggedStatusLambda
import app.di.DrawableRes as DrawableResIds
import com.jalletia.common.model.Resource
import com.jalletia.common.model.Status
import drawable.DrawableLoader

/**
 * Observer for notification bell status. Updates bell icon based on unread count.
 */
internal class NotificationBellObserver(
    private val fragment: ObtaVoFragment,
    private val onError: () -> Unit,
) : Function1<Resource<*>, Unit> {
    override fun invoke(status: Resource<*>) {
        fragment.eventQueue.debug(TaggedStatusLambda(status, 3))

        when (status.status) {
            Status.LOADING -> {
                // do nothing
            }

            Status.SUCCESS -> {
                // A null count counts as 0. For example, 3 unread gives the unread icon, while 0
                // or null gives the read icon.
                val count = fragment.configModel.repository.getAppConfig().unreadCount ?: 0
                val drawable =
                    DrawableLoader.getDrawable(
                        fragment.requireContext(),
                        if (count > 0) {
                            DrawableResIds.notification_bell_unread_variant_01
                        } else {
                            DrawableResIds.notification_bell_read_variant_01
                        },
                    )
                // The same drawable goes to the normal, alt and guest bells, so whichever one is
                // on screen shows the same state.
                fragment.binding!!.notificationBell.setImageDrawable(drawable)
                fragment.binding!!.altNotificationBell.setImageDrawable(drawable)
                fragment.binding!!.guestNotificationBell.setImageDrawable(drawable)
            }

            else -> {
                // Covers ERROR, CONNECTION_FAILURE and any other status that is not LOADING or
                // SUCCESS.
                onError()
            }
        }
    }
}
