/*
 * Renders an event-details Resource onto its host when kind is 0; any other kind returns Unit and
 * changes nothing. Loading shows the refresh spinner and the placeholder. Success stores the
 * response on the fragment, fills each section of the binding, and only then reveals the content.
 * Error passes the resource to the main activity's error handling, and connection failure stops
 * the spinner and shows the no-connection screen. The host must be an EventDetailsFragment with a
 * live binding, because the cast and the `binding!!` reads throw otherwise.
 */
package app.callbacks2

import android.view.View

import androidx.core.view.isVisible

import app.di.DrawableRes
import res.StringResIds
import app.cyneza.ui2.MainActivityNavigator
import app.session.TextUtils2
import app.ui.list.GuestAdapter
import listeners.ItemClickListener
import com.jalletia.common.model.Resource
import com.jalletia.common.model.Status
import com.jalletia.one.event.constants.EventType
import com.jalletia.one.event.constants.RecurrenceFrequency
import com.jalletia.one.event.model.EventDetailsResponse
import com.jalletia.one.view.fragment.BaseFragment
import drawable.DrawableLoader

/**
 * Kind 0 renders an event-details resource on EventDetailsFragment (the host); other kinds do
 * nothing.
 */
class DispatchingCallback1(
    val host: BaseFragment,
    val kind: Int
) : (Any?) -> Any? {

    /**
     * Every handled branch ends in Unit, so invoke returns Unit whatever the status or kind.
     */
    override fun invoke(payload: Any?): Any? = when (kind) {
        0 -> {
            // There is no type check before this cast, so any other BaseFragment host throws
            // ClassCastException here.
            val f = host as EventDetailsFragment
            @Suppress("UNCHECKED_CAST")
            val resource = payload as Resource<EventDetailsResponse?>

            when (resource.status) {
                // The item container is hidden and the placeholder is shown until a later SUCCESS
                // or CONNECTION_FAILURE swaps them back.
                Status.LOADING -> {
                    f.binding!!.swipeRefresh.isRefreshing = true
                    f.binding!!.itemContainer.visibility = View.GONE
                    f.binding!!.contentPlaceholder.visibility = View.VISIBLE
                }
                Status.SUCCESS -> {
                    val data = resource.data
                    // These three fields are written before the data block, so its later reads of
                    // f.isRecurringEvent see this response. When data is null, eventDetails and
                    // pendingKey become null and isRecurringEvent becomes false.
                    f.eventDetails = data
                    f.pendingKey = data?.shareUrl
                    f.isRecurringEvent = data?.isRecurring ?: false
                    // The share icon appears only for upcoming events that allow visitors. In
                    // every other case it is set to null, so an icon from an earlier load does not
                    // linger.
                    if (f.eventType == EventType.UPCOMING && data?.isAddVisitorAble == true) {
                        (f.mainActivity)?.apply {
                            setDrawable(
                                DrawableLoader.getDrawable(
                                    f.requireContext(),
                                    DrawableRes.share_24
                                )
                            )
                        }
                    } else (f.mainActivity)?.apply { setDrawable(null) }

                    // When data is null this whole block is skipped, but the content is still
                    // revealed below with whatever the views already held.
                    data?.let {
                        val recurrence = it.recurrenceFrequency
                        val b = f.binding!!
                        val tvEventTitle = b.textViewTitle
                        val tvMoreGuest = b.textViewViewAll
                        val recyclerGuests = b.recyclerViewGuests
                        val lblGuest = b.textViewGuests
                        val btnAllMeetings = b.buttonView
                        val groupCancelledByHostReason = b.textInputLayoutHostCancellationReason
                        val groupCancelledByHost = b.textInputLayoutHostCanceledBy
                        val groupHostType = b.textInputLayoutHostEmail
                        val groupContactDetails = b.textInputLayoutHostContact
                        val groupEventDateTime = b.groupOneTime
                        val containerGroup = b.groupRecurring
                        // groupGuestList and groupOneTimeEvent both point to b.groupUpcoming, so
                        // each pair of visibility writes below sets the same view twice.
                        val groupGuestList = b.groupUpcoming
                        val groupOneTimeEvent = b.groupUpcoming
                        val btnEdit = b.imageViewEdit
                        val btnCancelMeeting = b.buttonCancel
                        val tvGroupTitle = b.textViewDescription
                        tvEventTitle.text = it.eventTitle
                        btnEdit.visibility = if (it.isEditable == true) View.VISIBLE else View.GONE
                        btnEdit.setOnClickListener(EditEventClickListener(f, it))
                        if (it.description.isNullOrBlank()) {
                            tvGroupTitle.visibility = View.GONE
                        } else {
                            tvGroupTitle.visibility = View.VISIBLE
                            tvGroupTitle.text = it.description
                        }

                        // Only for Upcoming
                        if (f.eventType == EventType.UPCOMING && it.upcomingEventInstance != null) {
                            groupOneTimeEvent.visibility = View.VISIBLE
                            groupGuestList.visibility = View.VISIBLE
                            b.textViewUpcomingDate.text = TextUtils2.orDash(it.upcomingEventInstance?.bookedDate)
                            // When allDay is true the all-day label is shown. Otherwise the start
                            // and end times fill the two slots of range_dash_string, each passed
                            // through TextUtils2.orDash.
                            b.textViewUpcomingTime.text =
                                if (it.allDay == true) f.getString(StringResIds.all_day)
                                else f.getString(
                                    StringResIds.range_dash_string,
                                    TextUtils2.orDash(it.upcomingEventInstance?.startTime),
                                    TextUtils2.orDash(it.upcomingEventInstance?.endTime)
                                )

                        } else {
                            groupOneTimeEvent.visibility = View.GONE
                            groupGuestList.visibility = View.GONE
                        }
                        (f.mainActivity)?.apply {
                            // The activity's text action is visible only when the response carries
                            // a shareUrl.
                            setTextVisible(it.shareUrl != null)
                        }
                        // The one-time and recurring groups are toggled together, so exactly one
                        // of them is visible after this branch.
                        if (!f.isRecurringEvent) {
                            groupEventDateTime.visibility = View.VISIBLE
                            containerGroup.visibility = View.GONE
                            b.textInputEditOneTimeDate.setText(TextUtils2.orDash(it.startDateString))
                        } else {
                            containerGroup.visibility = View.VISIBLE
                            groupEventDateTime.visibility = View.GONE
                            // DAILY uses the enum's own label. WEEKLY title-cases each day, so
                            // ["MONDAY","FRIDAY"] becomes "Monday, Friday" inside weekly_on.
                            // MONTHLY uses the response's label. Any other or null frequency gives
                            // null, which orDash then receives.
                            val recurPattern = when (recurrence) {
                                RecurrenceFrequency.DAILY -> recurrence.label
                                RecurrenceFrequency.WEEKLY -> f.getString(
                                    StringResIds.weekly_on,
                                    TextUtils2.orDash(
                                        it.daysOfWeek?.joinToString(
                                            ", "
                                        ){ it -> it.lowercase().replaceFirstChar { it.titlecase() } }
                                    )
                                )
                                RecurrenceFrequency.MONTHLY -> TextUtils2.orDash(
                                    it.monthlyRecurrenceOptionLabel
                                )
                                else -> null
                            }
                            b.textInputEditRecurrenceFreq.setText(TextUtils2.orDash(recurPattern))


                            // The recurrence period is the start and end date strings placed in
                            // the same range format used for times.
                            b.textInputEditRecurrencePeriod.setText(f.getString(
                               StringResIds.range_dash_string,
                                TextUtils2.orDash(it.startDateString), TextUtils2.orDash(it.endDateString)
                            ))


                        }
                        // The time slot is filled for both one-time and recurring events, using
                        // the same all-day rule as the upcoming time.
                        b.textInputEditTimeSlot.setText(if (it.allDay == true) f.getString(StringResIds.all_day)
                            else f.getString(
                                StringResIds.range_dash_string,
                                TextUtils2.orDash(it.startTimeString),
                                TextUtils2.orDash(it.endTimeString)
                            ))

                        b.textInputEditMaxVisitors.setText(it.maxVisitors.toString())
                        b.textInputDisplayLocation.setText(it.venue)

                        b.textInputEditHostName.setText(TextUtils2.orDash(it.hostName))

                        // The let returns setText's Unit, which is non-null, so the run branch
                        // runs only when the number is null or blank and hides the contact group.
                        it.phoneNumber?.takeIf { phoneNumber -> phoneNumber.isNotBlank() }
                            ?.let { phoneNumber ->
                                groupContactDetails.visibility = View.VISIBLE
                                b.textInputEditHostContact.setText(phoneNumber)
                            } ?: run {
                            groupContactDetails.visibility = View.GONE
                        }

                        // The email group follows the same rule as the phone: it is shown with the
                        // address when that is non-blank, and hidden otherwise.
                        it.hostEmailAddress?.takeIf { email -> email.isNotBlank() }
                            ?.let { email ->
                                groupHostType.visibility = View.VISIBLE
                                b.textInputEditHostEmail.setText(email)
                            } ?: run {
                            groupHostType.visibility = View.GONE
                        }

                        // Canceled events show who canceled and when, through host_and_date with
                        // name, date and time in that order, followed by the reason. Both rows are
                        // hidden otherwise.
                        if (it.isCanceled) {
                            groupCancelledByHost.visibility = View.VISIBLE
                            b.textInputEditHostCanceledBy.setText(f.getString(
                                    StringResIds.host_and_date,
                                    TextUtils2.orDash(it.cancelledByUserFullName),
                                    TextUtils2.orDash(it.cancelledDateString),
                                    TextUtils2.orDash(it.cancelledTimeString)
                                ))
                            groupCancelledByHostReason.visibility = View.VISIBLE
                            b.textInputEditHostCancellationReason.setText(TextUtils2.orDash(it.cancelledReason))
                        } else {
                            groupCancelledByHost.visibility = View.GONE
                            groupCancelledByHostReason.visibility = View.GONE
                        }

                        // The all-meetings button shows only for recurring events, but its click
                        // listener is attached in both cases.
                        btnAllMeetings.isVisible = f.isRecurringEvent
                        btnAllMeetings.setOnClickListener(EventClickListener(f, it))
                        // The cancel label depends on recurrence: cancel_all_meetings for
                        // recurring events, cancel_meeting for one-time ones.
                        btnCancelMeeting.text = if (f.isRecurringEvent) f.getString(StringResIds.cancel_all_meetings) else f.getString(
                            StringResIds.cancel_meeting)
                        btnCancelMeeting.apply {
                            // The cancel button is visible only for upcoming events, and its
                            // listener is bound to this response.
                            isVisible = f.eventType == EventType.UPCOMING
                            setOnClickListener(BookingDetailsAdapter(f, it))
                        }
                        // A null guest list is treated as empty.
                        val guests = it.registeredGuests ?: emptyList()
                        // A guestCount that is null or 0 hides the guest views, and 1 or more
                        // shows them. This follows the count field, not the list size.
                        val visibility = if ((it.guestCount ?: 0) < 1) View.GONE else View.VISIBLE
                        b.textViewGuests.visibility = visibility
                        lblGuest.visibility = visibility
                        // guestCount is passed as-is, so a null count reaches the format string.
                        lblGuest.text = f.getString(StringResIds.registered_guests_count, it.guestCount)
                        recyclerGuests.visibility = visibility
                        // The view-all link appears only above three guests: a count of 4 shows it
                        // and a count of 3 hides it.
                        tvMoreGuest.isVisible = (it.guestCount ?: 0) > 3
                        // With an empty list no adapter is assigned, so the recycler keeps any
                        // adapter set before.
                        if (guests.isNotEmpty())
                            // A missing eventId becomes 0L. The fragment is cast to the
                            // click-listener type the adapter needs, and that cast throws if the
                            // fragment does not implement it.
                            recyclerGuests.adapter =
                                GuestAdapter(it.eventId ?: 0L, guests, f as ItemClickListener<Pair<Long, com.jalletia.one.event.model.InvitationDetails>>)

                        tvMoreGuest.setOnClickListener(EventTypeClickListener(f, it))

                    }

                    // These lines run after the data block, even when data was null.
                    f.binding!!.itemContainer.visibility = View.VISIBLE
                    f.binding!!.contentPlaceholder.visibility = View.GONE
                    f.binding!!.swipeRefresh.isRefreshing = false
                }
                Status.ERROR -> {
                    f.mainActivity?.apply {
                        // The error handler is built from both the fragment and the resource. The
                        // call is skipped when mainActivity is null.
                        handleResourceError(resource, PastEventsErrorHandler(f,resource))
                    }
                }

                Status.CONNECTION_FAILURE -> {
                    // The item container stays visible rather than the placeholder, so content
                    // from an earlier load remains on screen behind the no-connection screen.
                    f.binding!!.swipeRefresh.isRefreshing = false
                    f.binding!!.itemContainer.isVisible = true
                    f.binding!!.contentPlaceholder.isVisible = false
                    // This uses getMainActivity() rather than the mainActivity property. A null
                    // result skips the navigation.
                    f.getMainActivity()?.let { MainActivityNavigator.showNoConnection(it) }

                }
            }
            Unit
        }
        else -> Unit
    }
}
