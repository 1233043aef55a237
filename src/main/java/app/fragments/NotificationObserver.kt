/*
 * Turns each observed value into UI work for one of two callers, chosen by caseId. For case 0 it
 * follows a Resource's status. Loading hides the content and shows the indicator. Success fills
 * subject, date and message, then sets up one details button whose label, visibility and click
 * listener depend on the message type. Error goes to the main activity, and connection failure
 * shows the content again plus a failure message. The other case wraps a Uri in a
 * PhotoGalleryRoute and navigates there. Each case-0 value needs the fragment's binding to be
 * non-null, since every access uses !!.
 */
package app.fragments

import android.net.Uri
import android.view.View
import com.jalletia.common.model.Resource
import com.jalletia.common.model.Status
import com.jalletia.one.notifications.model.Notification
import com.jalletia.one.notifications.model.Notification.MessageType
import com.jalletia.one.view.fragment.fm.calnolor.PhotoGalleryRoute
import app.security.crypto.DateFormatter.format as formatWithLocale
import app.cyneza.ui2.MainActivityNavigator.showConnectionFailure
import androidx.navigation.NavController
import res.R
import app.util.formatRelativeDay
import java.util.Date
import java.util.Locale

/**
 * One observer type serves two callers: caseId 0 expects a NotificationDetailsFragment and a
 * Resource, any other value a NavController and a Uri. A mismatched pair throws
 * ClassCastException.
 */
internal class NotificationObserver(
    private val captured: Any,
    private val caseId: Int
) : (Any?) -> Unit
{
    // Receives the emitted value untyped and casts it per case, so a null value fails the cast in
    // either branch.
    override fun invoke(it: Any?)
    {
        // Case 0 renders a notification's details, any other case opens a picked photo in the gallery
        when (caseId) {
    
    0 -> {
        val fragment = captured as NotificationDetailsFragment
        val resource = it as Resource<*>
        when (resource.status) {
            Status.LOADING -> {
                // Hiding the content here means details from an earlier emission are not shown
                // beside the indicator while a new load runs.
                fragment.binding!!.contentLayout.visibility = View.GONE
                fragment.binding!!.loadingIndicator.visibility = View.VISIBLE
            }
            Status.SUCCESS -> {
                // A null notification skips all binding, but the layout is still made visible
                // below, showing whatever text the views already held.
                val notification = resource.data as Notification?
                if (notification != null) {
                    // Runs once per SUCCESS emission, so a repeated emission of the same
                    // notification dispatches again.
                    fragment.notificationDispatcher.dispatch(DebugLogSupplier(notification, 0))

                    // A missing timestamp falls back to 0L, so the date line shows the epoch
                    // instant rather than staying blank.
                    val date = Date(notification.timestamp ?: 0L)
                    fragment.binding!!.apply {
                        subjectText.text = notification.subject
                        // Fills the two placeholders of something_at_something: the day part uses
                        // the pattern "dd MMM yyyy", and the time uses the 12-hour "hh:mm a"
                        // pattern in the device's default locale.
                        dateText.text = fragment.getString(
                            R.string.something_at_something,
                            formatRelativeDay("dd MMM yyyy", date),
                            formatWithLocale("hh:mm a", date, Locale.getDefault()),
                        )

                        messageText.text = notification.message

                        // An unknown or null messageType finds no entry and gives null, which
                        // falls to the else branch and hides the button.
                        val type = Notification.MessageType.map[notification.messageType]
                        when (type) {
                        
                        MessageType.CAMPAIGN,
                        MessageType.POLICY,
                        -> {
                            buttonDetails.apply {
                                text = fragment.getString(R.string.notification_view_attachment)
                                // The listener is attached even when the button is hidden for lack
                                // of an attachment, but it cannot be tapped then.
                                visibility = if (notification.attachment != null) View.VISIBLE else View.GONE
                                setOnClickListener(AttachmentClickListener(fragment, notification))
                            }
                        }
                        
                        MessageType.PARKING_SPACE,
                        -> {
                            buttonDetails.apply {
                                text = fragment.getString(R.string.notification_view_details)
                                // Only a positive sourceId shows the button. For example, null
                                // becomes 0 and is hidden, -1 is hidden, and 7 is shown.
                                visibility = if ((notification.sourceId ?: 0L) > 0L) View.VISIBLE else View.GONE
                                setOnClickListener(BookingClickListener(fragment, notification, 0))
                            }
                        }
                        
                        MessageType.COMMUNITY,
                        -> {
                            buttonDetails.apply {
                                text = fragment.getString(R.string.notification_book_now)
                                // COMMUNITY and PAYMENT always show the button, and their
                                // listeners capture only the fragment, not the notification.
                                visibility = View.VISIBLE

                                setOnClickListener(CoroutineClickListener(fragment))
                            }
                        }
                        
                        MessageType.PAYMENT,
                        -> {
                            buttonDetails.apply {
                                text = fragment.getString(R.string.notification_view_details)
                                visibility = View.VISIBLE

                                setOnClickListener(OpenNewFragmentClickListener(fragment))
                            }
                        }
                        
                        MessageType.PROVISIONAL_PERMIT,
                        MessageType.PROVISIONAL_PERMIT_DAILY,
                        -> {
                            buttonDetails.apply {
                                // Only an exact "MAKE_PAYMENT" push type switches the label to
                                // make_payment. Any other value, including null, keeps view
                                // details.
                                val text1 = if (notification.pushMessageType == "MAKE_PAYMENT")
                                    R.string.make_payment else R.string.notification_view_details
                                text = fragment.getString(text1)
                                visibility = if ((notification.sourceId ?: 0L) > 0L) View.VISIBLE else View.GONE

                                // The resolved type is passed on, so the listener can tell
                                // PROVISIONAL_PERMIT from PROVISIONAL_PERMIT_DAILY.
                                setOnClickListener(CalnoLorNotificationClickListener(fragment, notification, type))
                            }
                        }
                        
                        MessageType.MARKETPLACE_CHAT_MESSAGE,
                        -> {
                            buttonDetails.apply {
                                text = fragment.getString(R.string.view_chats)
                                visibility = View.VISIBLE

                                setOnClickListener(MarketplaceChatClickListener(fragment))
                            }
                        }
                        
                        MessageType.MARKETPLACE -> {
                            buttonDetails.apply {
                                text = fragment.getString(R.string.notification_view_details)
                                // Unlike the parking and permit branches, any non-null sourceId
                                // shows the button here, including 0 or negative values.
                                visibility = notification.sourceId?.let { View.VISIBLE } ?: View.GONE

                                setOnClickListener(SourceClickListener(fragment, notification))
                            }
                        }
                        
                        MessageType.FORUM -> {
                            buttonDetails.apply {
                                text = fragment.getString(R.string.notification_view_details)
                                visibility = notification.sourceId?.let { View.VISIBLE } ?: View.GONE

                                setOnClickListener(EventDetailsClickListener(fragment, notification))
                            }
                        }
                        
                        MessageType.QUESTIONNAIRE,
                        -> {
                            buttonDetails.apply {
                                text = fragment.getString(R.string.view_survey)
                                visibility = notification.sourceId?.let { View.VISIBLE } ?: View.GONE

                                setOnClickListener(QuestionnaireNotificationClickListener(fragment, notification))
                            }
                        }

                        else -> buttonDetails.visibility = View.GONE
                    }
                    }
                }

                // Show the content layout and hide the loading indicator after processing
                fragment.binding!!.contentLayout.visibility = View.VISIBLE
                fragment.binding!!.loadingIndicator.visibility = View.GONE
            }
            Status.ERROR -> {
                // The loading indicator is left as it is in this branch, and nothing happens when
                // no main activity is attached.
                fragment.getMainActivity()?.handleResourceError(resource, ResourceErrorAction(0, fragment, resource))
            }
            Status.CONNECTION_FAILURE -> {
                // The content is shown again before the failure message, so details already bound
                // stay readable. A detached activity skips the message.
                fragment.binding!!.contentLayout.visibility = View.VISIBLE
                fragment.binding!!.loadingIndicator.visibility = View.GONE
                val activity = fragment.getMainActivity()
                if (activity != null) {
                    showConnectionFailure(activity)
                }
            }
        }
    }
    
    else -> {
        val navController = captured as NavController
        val uri = it as Uri
        // The route carries a single-element list holding the Uri's string form.
        val flowUrl = PhotoGalleryRoute(listOf(uri.toString()))
        navController.navigate(flowUrl)
    }
}
    }
}
