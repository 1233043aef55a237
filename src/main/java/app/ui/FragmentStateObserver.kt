/*
 * Turns values pushed into a callback into fragment behaviour, with the fixed branch number
 * choosing how to read each value. Branch 0 treats the value as an account-change event for a
 * CommunityFragment. Any other branch treats it as a Resource for a BookingDetailsFragment and
 * renders it. The booking path moves the screen between a loading placeholder, a full bind of the
 * booking response, error hand-off with a retry, and a connection-failure state. On success it
 * also writes state back onto the fragment (bookingDetails, checkInCode, dataLoaded, eventType).
 * It may start two repeating flows, held in pollingJob and resumeJob, which are cancelled before
 * being replaced.
 */
package app.ui

import android.view.View
import androidx.core.content.edit
import androidx.lifecycle.lifecycleScope
import app.ui.list.GuestAdapter
import app.ui.list.SmartDeviceAdapter
import app.booking.ui.BookingDetailsFragment
import app.booking.ui.CheckInButtonUpdater
import app.booking.ui.OpenBookingClickListener
import com.jalletia.common.model.Resource
import com.jalletia.common.model.Status
import com.jalletia.one.event.constants.ActivityStatus
import com.jalletia.one.event.constants.EventType
import com.jalletia.one.event.constants.RecurrenceFrequency
import com.jalletia.one.facility.constants.ApprovalStatus
import com.jalletia.one.facility.constants.BookingStatus
import com.jalletia.one.facility.constants.PaymentStatus
import com.jalletia.one.facility.model.BookingDetailsResponse
import com.jalletia.one.view.activity.LabelMapper
import com.jalletia.one.view.fragment.BaseFragment
import com.jalletia.one.view.fragment.delegate.AccountSwitcherDelegate.AccountChangeType
import drawable.DrawableLoader
import extensions.showConnectionFailure
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import kotlinx.coroutines.plus
import res.R
import app.session.UserPrefs.isGuestMode
import app.session.TextUtils2.orDash
import kotlin.time.Duration.Companion.seconds

/**
 * host and branch are fixed at construction, and branch decides which fragment type host is cast
 * to. Implementing Function1<Any, Unit> lets one instance be passed wherever a (Any) -> Unit
 * callback is expected.
 */
class FragmentStateObserver(
    val host: BaseFragment,
    val branch: Int
) : Function1<Any, Unit> {

    /**
     * The type of param must match branch, because the unchecked `as` casts below throw
     * ClassCastException otherwise. Early returns end the whole call, so everything after them is
     * skipped.
     */
    override fun invoke(param: Any) {
        when (branch) {

            // CommunityFragment: account change events
            0 -> {
                val f = host as CommunityFragment
                val tracker = f.tracker
                when (param as AccountChangeType) {
                    // GET always refetches the company list. Guest mode then stops it before the
                    // acronym load and before DelayCoroutine is launched.
                    AccountChangeType.GET -> {
                        tracker.log { "Accounts Re Fetch with toggle initiated" }
                        f.fetchCompanyList()
                        // The return leaves invoke entirely, so a guest never gets the acronym
                        // refresh or the delayed coroutine.
                        if (isGuestMode(f.sharedPreferences)) return
                        // The loaded acronym is written straight into the fragment's acronym
                        // holder from the callback.
                        f.accountSwitcher.loadAcronym {
                            f.acronym.value = it
                        }
                        // The coroutine runs in the fragment's lifecycleScope, so it is cancelled
                        // when that lifecycle is destroyed.
                        f.lifecycleScope.launch { DelayCoroutine(f).invoke() }
                    }
                    AccountChangeType.PRE_SET -> {
                        tracker.log { "Account switch completed" }
                        // pendingSelection may be null, in which case `?.` skips the dismiss and
                        // this branch only logs.
                        val dialog = f.pendingSelection
                        dialog?.dismiss()
                    }
                    // Unlike GET, this path has no guest-mode check and hands the acronym to
                    // SearchInputHandler instead of setting the caption inline.
                    AccountChangeType.POST_SET -> {
                        tracker.log { "Accounts Re Fetch with toggle initiated" }
                        f.fetchCompanyList()
                        f.accountSwitcher.loadAcronym(onRefreshed = SearchInputHandler(f, 0))
                    }
                }
            }

            // BookingDetailsFragment: booking details resource
            else -> {
                val f = host as BookingDetailsFragment
                // status alone picks the rendering path. data is only read in SUCCESS.
                val it = param as Resource<*>
                when (it.status) {
                    Status.LOADING -> {
                        // Loading shows the spinner and the shimmer and hides the content. It also
                        // clears the top-bar drawable, so a share icon set by an earlier success
                        // does not linger during a reload.
                        f.binding!!.swipeRefresh.isRefreshing = true
                        f.binding!!.rootLayout.visibility = View.GONE
                        f.binding!!.placeholderShimmer.visibility = View.VISIBLE
                        f.mainActivity()
                            ?.setDrawable(null)
                    }
                    Status.SUCCESS -> {
                        // The result is stored on the fragment even when null. A null payload
                        // therefore clears bookingDetails, and the return leaves the views in
                        // their loading state with the shimmer visible and the spinner on.
                        val data = it.data as BookingDetailsResponse?
                        f.bookingDetails = data
                        if (data == null) return
                        val bookingStatus = data.bookingStatus
                        val eventResponse = data.event
                        // checkInCode comes from the event's shareUrl and is null when the
                        // response has no event.
                        f.checkInCode = eventResponse?.shareUrl
                        // dataLoaded holds isRecurring. Below, it picks the recurrence layout over
                        // the single-date layout, shows the cancel button, and chooses the add
                        // button's text.
                        f.dataLoaded = data.isRecurring
                        // Only UPCOMING maps to EventType.UPCOMING. PENDING, or any other or null
                        // status, becomes PAST.
                        val eventType =
                            if (bookingStatus == BookingStatus.UPCOMING)
                                EventType.UPCOMING
                            else
                                EventType.PAST
                        f.eventType = eventType
                        // The share icon appears only for an upcoming booking whose event reports
                        // isAddVisitorAble as true. A null event or a null flag fails `!= true`
                        // and clears the icon.
                        if (bookingStatus != BookingStatus.UPCOMING
                            || data.event?.isAddVisitorAble != true
                        ) {
                            f.mainActivity()?.setDrawable(null)
                        } else {
                            f.mainActivity()?.setDrawable(
                                DrawableLoader.getDrawable(
                                    f.requireContext(),
                                    R.drawable.ic_topbar_system_share
                                )
                            )
                        }

                        // When the awaiting-payment flag is set, it is cleared first, so the next
                        // success renders normally. Content and shimmer are both hidden, the
                        // spinner stops, and observeQrCode takes over. By then eventType,
                        // checkInCode and the drawable have already been updated.
                        if (f.sharedPreferences.getBoolean(AWAITING_PAYMENT_KEY, false)) {
                            // The core-ktx edit block writes with apply() by default, so the
                            // cleared flag is persisted asynchronously.
                            f.sharedPreferences.edit {
                                putBoolean(AWAITING_PAYMENT_KEY, false)
                            }
                            f.binding!!.rootLayout.visibility = View.GONE
                            f.binding!!.placeholderShimmer.visibility = View.GONE
                            f.binding!!.swipeRefresh.isRefreshing = false
                            f.observeQrCode()
                            return
                        }

                        // recurrence is only used when dataLoaded is true. canEdit, next, gates
                        // both the smart-device section and the hiding of the action views near
                        // the end.
                        val recurrence = data.recurrenceFrequency
                        // Active or upcoming, approved and not awaiting payment
                        val canEdit = (data.activityStatus == ActivityStatus.ACTIVE
                                || data.activityStatus == ActivityStatus.UPCOMING)
                                && data.approvalStatus == ApprovalStatus.APPROVED
                                && data.paymentStatusEnum != PaymentStatus.PENDING_PAYMENT
                        // Unqualified view names inside apply refer to this binding. The explicit
                        // f.binding!! uses further down read the same binding again.
                        f.binding!!.apply {
                            statusText.text = data.title
                            // For example, PENDING with an ACTIVE activity status shows the icon,
                            // while UPCOMING with a PAST activity status hides it.
                            primaryIcon.visibility =
                                if ((bookingStatus == BookingStatus.UPCOMING
                                            || bookingStatus == BookingStatus.PENDING)
                                    && data.activityStatus != ActivityStatus.PAST
                                ) View.VISIBLE else View.GONE
                            // The listener is set whether or not the icon is visible.
                            primaryIcon.setOnClickListener { f.openBooking(data) }
                            // A null, empty or whitespace-only description hides the subtitle.
                            // Otherwise it is shown with the text.
                            if (data.description.isNullOrBlank()) subtitleText.visibility = View.GONE
                            else {
                                subtitleText.text = data.description
                                subtitleText.visibility = View.VISIBLE
                            }
                            // The header appears only for an upcoming booking with an instance.
                            // Missing date, start or end values show as dashes via orDash.
                            if (bookingStatus == BookingStatus.UPCOMING
                                && data.upcomingBookingInstance != null
                            ) {
                                headerGroup.visibility = View.VISIBLE
                                labelText.visibility = View.VISIBLE
                                counterText.text =
                                    orDash(data.upcomingBookingInstance?.bookedDate)
                                footerText.text = if (data.allDay)
                                    f.getString(R.string.all_day)
                                else
                                    f.getString(
                                        R.string.range_dash_string,
                                        orDash(data.upcomingBookingInstance?.startTime),
                                        orDash(data.upcomingBookingInstance?.endTime)
                                    )
                            } else {
                                headerGroup.visibility = View.GONE
                                labelText.visibility = View.GONE
                            }
                            // The share text follows only whether shareUrl exists. It is
                            // independent of the UPCOMING and isAddVisitorAble check used for the
                            // drawable.
                            f.mainActivity()
                                ?.setTextVisible(data.event?.shareUrl != null)
                            // PENDING_PAYMENT shows the expiry caption and wires saveButton to
                            // makePayment. PAID shows helperText, which opens the invoice. Any
                            // other or null status hides both.
                            when (data.paymentStatusEnum) {
                                PaymentStatus.PENDING_PAYMENT -> {
                                    helperText.visibility = View.GONE
                                    loadingGroup.visibility = View.VISIBLE
                                    captionText.text = f.getString(
                                        R.string.pending_payment,
                                        orDash(data.pendingPaymentExpiry)
                                    )
                                    saveButton.setOnClickListener { f.makePayment() }
                                }
                                PaymentStatus.PAID -> {
                                    helperText.visibility = View.VISIBLE
                                    loadingGroup.visibility = View.GONE
                                    helperText.setOnClickListener {
                                        f.openInvoice(data)
                                    }
                                }
                                else -> {
                                    helperText.visibility = View.GONE
                                    loadingGroup.visibility = View.GONE
                                }
                            }
                            // `== true` treats a null withSmartControl as false. The section also
                            // needs canEdit.
                            if (data.withSmartControl == true && canEdit) {
                                emptyGroup.visibility = View.VISIBLE
                                // A null device list becomes empty, and the adapter's enabled
                                // state follows checkedIn, which defaults to false.
                                val devices = data.smartDevices ?: emptyList()
                                val isCheckedIn = data.upcomingBookingInstance?.checkedIn ?: false
                                f.binding!!.recyclerView.adapter = SmartDeviceAdapter(
                                    enabled = isCheckedIn,
                                    deviceList = devices,
                                    onItemClickedListener = f.deviceClickListener,
                                    onSwitchClickedListener = f.deviceToggleListener
                                )
                                // loadSmartDevices runs after the adapter is set up.
                                f.loadSmartDevices()
                                // Any earlier poll is cancelled before a new one may start. If the
                                // check below fails, no poll is restarted.
                                f.pollingJob?.cancel()
                                // This re-reads the field assigned above, and both flows below
                                // capture this value rather than the local data.
                                val response = f.bookingDetails
                                if (response != null && response.withSmartControl == true) {
                                    f.binding!!.nextButton.setOnClickListener { f.checkIn() }
                                    // Adding this SupervisorJob to the scope's context means
                                    // cancelling pollingJob stops this flow without touching other
                                    // work in lifecycleScope.
                                    val pollJob = SupervisorJob()
                                    f.pollingJob = pollJob
                                    // The delay comes before the emit, so the first device refresh
                                    // happens after 15 seconds and then every 15 seconds, for
                                    // example at 15 s, 30 s and 45 s.
                                    flow {
                                        while (true) {
                                            delay(15.seconds.inWholeMilliseconds)
                                            emit(Unit)
                                        }
                                    }.onStart {
                                        // The check-in button starts disabled; CheckInButtonUpdater
                                        // below enables it in the check-in window. onCompletion
                                        // re-enables it on cancellation as well as on normal end.
                                        f.binding!!.nextButton.isEnabled = false
                                    }.onCompletion {
                                        f.binding!!.nextButton.isEnabled = true
                                    }.onEach {
                                        // Each tick refreshes device status from the captured
                                        // response.
                                        f.refreshDeviceStatus(response)
                                    }.launchIn(
                                        f.lifecycleScope + pollJob
                                    )
                                    // Ticks each minute until the check-in window opens or the
                                    // booking is checked in (CheckInButtonUpdater stops resumeJob).
                                    f.resumeJob?.cancel()
                                    // This is separate from pollingJob, so the minute ticker can
                                    // be stopped on its own through resumeJob.
                                    val tickJob = SupervisorJob()
                                    f.resumeJob = tickJob
                                    // The emit comes before the delay, so CheckInButtonUpdater
                                    // runs immediately and then every 60 seconds.
                                    flow {
                                        while (true) {
                                            emit(Unit)
                                            delay(60.seconds.inWholeMilliseconds)
                                        }
                                    }.onEach(CheckInButtonUpdater(f, response))
                                        .launchIn(f.lifecycleScope + tickJob)
                                }
                            } else {
                                emptyGroup.visibility = View.GONE
                            }
                            // A recurring booking shows the recurrence footer and the date range.
                            // A single booking shows just its start date.
                            if (f.dataLoaded) {
                                footerGroup.visibility = View.VISIBLE
                                contentGroup.visibility = View.GONE
                                // DAILY uses the frequency's label. WEEKLY maps each day through
                                // LabelMapper(2), joins them with ", ", and shows a dash inside
                                // weekly_on if the list is null. MONTHLY uses the option label.
                                // Any other or null frequency yields null, which orDash turns into
                                // a dash.
                                recurrenceText.text = orDash(
                                    when (recurrence) {
                                        RecurrenceFrequency.DAILY -> recurrence.label
                                        RecurrenceFrequency.WEEKLY -> f.getString(
                                            R.string.weekly_on,
                                            orDash(
                                                data.daysOfWeek?.joinToString(
                                                    ", ",
                                                    transform = LabelMapper(2)
                                                )
                                            )
                                        )
                                        RecurrenceFrequency.MONTHLY ->
                                            orDash(data.monthlyRecurrenceOptionLabel)
                                        else -> null
                                    }
                                )
                                // Unlike most fields, startDate and endDate are passed without
                                // orDash.
                                recurrenceRangeText.text = f.getString(
                                    R.string.range_dash_string,
                                    data.startDate,
                                    data.endDate
                                )
                            } else {
                                contentGroup.visibility = View.VISIBLE
                                footerGroup.visibility = View.GONE
                                startDateText.text = data.startDate
                            }
                            // The same all-day-or-range rule as the header, but it uses the
                            // booking's own times rather than the upcoming instance's.
                            timeText.text = if (data.allDay)
                                f.getString(R.string.all_day)
                            else
                                f.getString(
                                    R.string.range_dash_string,
                                    data.startTime,
                                    data.endTime
                                )
                            facilityText.text = orDash(data.facility?.facilityName)
                            requirementText.text = orDash(data.requirement)
                            requestedByNameText.text =
                                orDash(data.requestedByUserFullName)
                            requestedByPhoneText.text =
                                orDash(data.requestedByUserMobileNumber)
                            requestedByEmailText.text =
                                orDash(data.requestedByUserEmailAddress)
                            // The approver block is shown only when a name exists. A missing date
                            // or time still shows as a dash.
                            if (data.approvedByUserFullName != null) {
                                approvedByLayout.visibility = View.VISIBLE
                                approvedByText.text = f.getString(
                                    R.string.host_and_date,
                                    orDash(data.approvedByUserFullName),
                                    orDash(data.approvedDate),
                                    orDash(data.approvedTime)
                                )
                            } else approvedByLayout.visibility = View.GONE
                            // The booked-by block follows the same rule, keyed on
                            // bookedByUserFullName.
                            if (data.bookedByUserFullName != null) {
                                bookedByLayout.visibility = View.VISIBLE
                                bookedByText.text = f.getString(
                                    R.string.host_and_date,
                                    orDash(data.bookedByUserFullName),
                                    orDash(data.bookedDate),
                                    orDash(data.bookedTime)
                                )
                            } else bookedByLayout.visibility = View.GONE
                            // REJECTED and CANCELLED each show a who/when line plus a reason. Any
                            // other status hides both blocks.
                            val approvalStatus = data.approvalStatus
                            if (approvalStatus == ApprovalStatus.REJECTED) {
                                rejectedLayout.visibility = View.VISIBLE
                                rejectedText.text = f.getString(
                                    R.string.host_and_date,
                                    orDash(data.rejectedByUserFullName),
                                    orDash(data.rejectedDate),
                                    orDash(data.rejectedTime)
                                )
                                rejectedReasonLayout.visibility = View.VISIBLE
                                rejectedReasonText.text = orDash(data.rejectedReason)
                            } else {
                                rejectedLayout.visibility = View.GONE
                                rejectedReasonLayout.visibility = View.GONE
                            }
                            if (approvalStatus == ApprovalStatus.CANCELLED) {
                                cancelledLayout.visibility = View.VISIBLE
                                cancelledText.text = f.getString(
                                    R.string.host_and_date,
                                    orDash(data.cancelledByUserFullName),
                                    orDash(data.cancelledDate),
                                    orDash(data.cancelledTime)
                                )
                                cancelledReasonLayout.visibility = View.VISIBLE
                                cancelledReasonText.text = orDash(data.cancelledReason)
                            } else {
                                cancelledLayout.visibility = View.GONE
                                cancelledReasonLayout.visibility = View.GONE
                            }
                            // The cancel button shows only for recurring bookings that are not
                            // rejected. Its click goes to OpenBookingClickListener with this
                            // response.
                            cancelButton.visibility =
                                if (f.dataLoaded && data.approvalStatus != ApprovalStatus.REJECTED)
                                    View.VISIBLE else View.GONE
                            cancelButton.setOnClickListener(OpenBookingClickListener(f, data))
                            // The add button's text depends on recurrence. It is visible for
                            // UPCOMING, or PENDING whose activity is not PAST, and its click calls
                            // cancelBooking.
                            addButton.text = if (f.dataLoaded)
                                f.getString(R.string.cancel_all_bookings)
                            else
                                f.getString(R.string.cancel_booking)
                            addButton.visibility =
                                if (bookingStatus == BookingStatus.UPCOMING
                                    || (bookingStatus == BookingStatus.PENDING
                                            && data.activityStatus != ActivityStatus.PAST)
                                ) View.VISIBLE else View.GONE
                            addButton.setOnClickListener { f.cancelBooking(data) }
                            val guests = data.event?.registeredGuests
                            // A null or empty guest list hides the count and the list. The count
                            // text uses guestCount (0 when null), not the list size.
                            val guestsVisibility =
                                if (guests.isNullOrEmpty()) View.GONE else View.VISIBLE
                            guestsCountText.visibility = guestsVisibility
                            guestsCountText.text =
                                f.getString(R.string.registered_guests_count, data.event?.guestCount ?: 0)
                            guestsRecyclerView.visibility = guestsVisibility
                            // guestsText shows only when guestCount is above 3. For example, 4
                            // shows it and 3 hides it.
                            guestsText.visibility =
                                if ((data.event?.guestCount ?: 0) > 3) View.VISIBLE else View.GONE
                            if (!guests.isNullOrEmpty()) {
                                // A missing event id falls back to 0L. The adapter and the
                                // guestsText click are only set when guests exist.
                                guestsRecyclerView.adapter = GuestAdapter(
                                    data.event?.eventId ?: 0L,
                                    guests,
                                    f.inviteClickListener
                                )
                                guestsText.setOnClickListener { f.openEvent(data) }
                            }
                            // Only hiding happens here. When canEdit is true, these views keep
                            // whatever visibility they already had.
                            if (!canEdit) {
                                actionText.visibility = View.GONE
                                checkBox.visibility = View.GONE
                                deleteButton.visibility = View.GONE
                                errorText.visibility = View.GONE
                                actionDivider.visibility = View.GONE
                                actionLayout.visibility = View.GONE
                            }
                            // Content is revealed last, after every view has been bound.
                            f.binding!!.rootLayout.visibility = View.VISIBLE
                            f.binding!!.placeholderShimmer.visibility = View.GONE
                            f.binding!!.swipeRefresh.isRefreshing = false
                        }
                    }
                    // The error goes to the main activity with a retry that calls
                    // getReservationDetails. The spinner and shimmer are left as they were.
                    Status.ERROR -> {
                        f.mainActivity()
                            ?.handleResourceError(it) { f.getReservationDetails() }
                    }
                    Status.CONNECTION_FAILURE -> {
                        // Connection failure stops the spinner and shows the root layout, which
                        // may hold an earlier bind. It also hides the shimmer and shows the
                        // activity's failure message.
                        f.binding!!.swipeRefresh.isRefreshing = false
                        f.binding!!.rootLayout.visibility = View.VISIBLE
                        f.binding!!.placeholderShimmer.visibility = View.GONE
                        f.mainActivity()?.showConnectionFailure()
                    }
                }
            }
        }
    }

    companion object {
        /**
         * This preference key is read and cleared in the SUCCESS path. Any code that sets it must
         * use the same key.
         */
        private const val AWAITING_PAYMENT_KEY = "bdf_mp"
    }
}
