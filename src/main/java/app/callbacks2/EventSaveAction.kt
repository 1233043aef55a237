/*
 * Type 0 turns the event editor form into an EventDetailsRequest and sends it. It parses the start
 * and end date-times, works out the recurrence settings, and chooses a create or an update by the
 * fragment's mode. It then launches the matching job on the view model's IO dispatcher, feeding a
 * fresh MutableLiveData that the fragment observes through its view lifecycle owner. Each derived
 * value is logged through the fragment's action queue as it is computed. All other types only
 * build a log text from source.
 */
package app.callbacks2

import android.app.Activity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.ble.ui.StringUtils
import app.event.callback.CreateEventJob
import app.event.callback.UpdateEventJob
import strings.StringLogFormatter
import auth.coroutines.DeviceInfoMessageSupplier
import auth.coroutines.MultiMessageSupplier
import auth.coroutines.ToStringHelpers
import com.jalletia.common.model.Resource
import com.jalletia.one.common.model.UnitInfo
import com.jalletia.one.event.apiservice.EventApiService
import com.jalletia.one.event.constants.RecurrenceFrequency
import com.jalletia.one.event.constants.RecurrenceType
import com.jalletia.one.event.model.EventDetailsRequest
import com.jalletia.one.event.model.EventDetailsResponse
import com.jalletia.one.view.utils.EventEditorMode
import kotlinx.coroutines.launch
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * What source must be depends on type: 0 an EventEditorFragment, 1 a Resource, 2 a String or null,
 * 3 an Activity, 4 a Calendar, and any other type a Boolean or null; a mismatch makes the cast
 * throw.
 */
class EventSaveAction(
    val source: Any?,
    val type: Int,
) : () -> Any? {
    override fun invoke(): Any? = when (type) {
        0 -> {
            val fragment = source as EventEditorFragment
            val bind = fragment.binding
            val debug = fragment.actionQueue
            val inviteSettingInfo =
                fragment.inMemoryCache.getInviteSetting()

            // For a one-time event the single date serves as both start and end day, so the two
            // ends differ only by their time fields.
            val (startDateStr, endDateStr) =
                if (fragment.recurrenceType == RecurrenceType.ONE_TIME)
                    bind.oneTimeDateInput.text?.toString().let { start ->
                        Pair(
                            first = start,
                            second = start
                        )
                    }
                else bind.dateRangeInput.text?.toString().let {
                    // The range splits on a hyphen with whitespace on both sides, so "A - B" gives
                    // A and B. Text without that separator gives the whole text for both, and null
                    // text gives null for both.
                    Pair(
                        first = it?.split(Regex("\\s+-\\s+"))?.firstOrNull(),
                        second = it?.split(Regex("\\s+-\\s+"))?.lastOrNull()
                    )
                }

            // When checked, the times come from the invite settings instead of the time fields
            val startDate = if (bind.allDaySwitch.isChecked)
                // The joined text must match "dd MMM yyyy, hh:mm a" in US English, a 12-hour time
                // with an AM/PM marker. Any parse failure becomes null instead of throwing.
                StringUtils.concat(startDateStr, ", ", inviteSettingInfo?.minCreationTime)?.let {
                    try {
                        // SimpleDateFormat parses in the device's default time zone, so the
                        // resulting millis depend on that zone.
                        SimpleDateFormat("dd MMM yyyy, hh:mm a", Locale.US).parse(it)
                    } catch (e: Exception) {
                        null
                    }
                } else StringUtils.concat(startDateStr, ", ", bind.startTimeInput.text?.toString())?.let {
                try {
                    SimpleDateFormat("dd MMM yyyy, hh:mm a", Locale.US).parse(it)
                } catch (e: Exception) {
                    null
                }
            }
            debug.log(MultiMessageSupplier(startDate, 1))

            val endDate = if (bind.allDaySwitch.isChecked)
                StringUtils.concat(endDateStr, ", ", inviteSettingInfo?.maxCreationTime)?.let {
                    try {
                        SimpleDateFormat("dd MMM yyyy, hh:mm a", Locale.US).parse(it)
                    } catch (e: Exception) {
                        null
                    }
                } else StringUtils.concat(endDateStr, ", ", bind.endTimeInput.text?.toString())?.let {
                try {
                    SimpleDateFormat("dd MMM yyyy, hh:mm a", Locale.US).parse(it)
                } catch (e: Exception) {
                    null
                }
            }
            debug.log(DeviceInfoMessageSupplier(endDate, 1))

            // Both timestamps are kept only when the end is strictly after the start. An equal or
            // earlier end, or an unparsable date, gives 0L for both, and the request below is
            // still built with those zeros.
            val (startDateMillis, endDateMillis) = if (startDate != null && endDate != null) {
                if (endDate.after(startDate)) {
                    Pair(startDate.time, endDate.time)
                } else {
                    Pair(0L, 0L) // Invalid date range
                }
            } else {
                Pair(0L, 0L) // Null dates
            }
            debug.log(SaveChangesMessage(startDateMillis))
            debug.log(LazySaveEndTimeLogMessage(endDateMillis))

            // Recurrence frequency, week days and monthly recurrence type
            val (frequency, weekDays, monthRecurrenceType) = if (fragment.recurrenceType == RecurrenceType.ONE_TIME) {
                // A one-time event carries no week days and no monthly option.
                Triple(RecurrenceFrequency.ONE_TIME, null, null)
            } else {
                val frequencyStr = bind.frequencyInput.text?.toString()
                val freq = RecurrenceFrequency.fromLabel(frequencyStr)
                debug.log(LazyDrawableLogMessage(freq, 0))

                // The field splits on commas with optional surrounding spaces, so "mon, tue"
                // becomes MON and TUE; an empty field yields a one-element list holding an empty
                // string.
                val weeks = bind.weekDaysInput.text?.toString()?.split(Regex("\\s*,\\s*"))
                // Week days go into the request only for WEEKLY; every other frequency sends null.
                val days = if (freq == RecurrenceFrequency.WEEKLY)
                    weeks?.map { it.trim().uppercase() }?.toList()
                else null
                debug.log(LazyListLogMessage(days, 0))

                // Only MONTHLY takes the fragment's systemData, whose code becomes the request's
                // monthly option.
                val prefs = if (freq == RecurrenceFrequency.MONTHLY)
                    fragment.systemData
                else null
                debug.log(LazyPrefsLogMessage(prefs, 0))

                Triple(freq, days, prefs)
            }

            // This is the all-day switch state, sent as allDay.
            val paid = bind.allDaySwitch.isChecked
            val mode = fragment.mode

            // Only CREATE_NEW_EVENT builds a request without an eventId; any other mode takes the
            // update branch.
            if (mode == EventEditorMode.CREATE_NEW_EVENT) {
                val request = bind.run {
                    val description = descriptionInput.text.toString()
                    val states = statesInput.text.toString()
                    val recurrenceTypeCode = monthRecurrenceType?.code
                    val overrideMaxCap = paid

                    // Unit and venue handling
                    val unitInfo = if (fragment.unitCount > 0) {
                        val (unitInfoResolved, venueName) = fragment.getUnitAndVenue()
                        unitInfoResolved ?: UnitInfo(fullUnitNumber = venueName)
                    } else null

                    // Address handling
                    val address = fragment.run {
                        buildingAddress.takeIf { it.isNotBlank() }
                    }
                    // getUnitAndVenue is called again here; its second value becomes the venue,
                    // and a blank or null value sends null.
                    val googleMapLink = fragment.getUnitAndVenue().second?.takeIf { it.isNotBlank() }
                    // toInt throws on empty or non-numeric text, and that exception leaves invoke
                    // before any job is launched.
                    val maxCap = maxCapacityInput.text.toString().toInt()

                    EventDetailsRequest(
                        description = description,
                        eventTitle = states,
                        recurrenceFrequency = frequency,
                        daysOfWeek = weekDays,
                        monthlyRecurrenceOption = recurrenceTypeCode,
                        allDay = overrideMaxCap,
                        startTimestamp = startDateMillis,
                        endTimestamp = endDateMillis,
                        blockAddress = address,
                        maxVisitors = maxCap,
                        officeCentreUnit = unitInfo,
                        venue = googleMapLink
                    )
                }
                debug.log(DebugMessageSupplier2(request, 0))

                val viewModel = fragment.eventViewModel
                val path = EventApiService.EventPath.USERS
                val userId = fragment.authViewModel.repository.getUserId()
                // Each save gets a new LiveData, so an observer from an earlier save never
                // receives this result.
                val liveData = MutableLiveData<Resource<EventDetailsResponse>>()
                // The job runs in viewModelScope, so its lifetime follows the view model, not the
                // fragment's view.
                viewModel.viewModelScope.launch(
                    viewModel.dispatchers.io(),
                    block = CreateEventJob(liveData, viewModel, path, userId, request)
                )
                // With no view lifecycle owner the job still runs, but nothing observes its
                // result; with one, LiveData drops the observer when that view is destroyed.
                fragment.viewLifecycleOwnerLiveData.value?.let {
                    liveData.observe(it, EventEditorFragment.FunctionObserver(ResourceFunction1(fragment, 0)))
                }
            } else {
                // The event id comes from the "ARG_EVENT_DETAILS" argument, and a missing argument
                // or id becomes 0.
                val eventId = fragment.arguments
                    ?.getParcelable<EventDetailsResponse>("ARG_EVENT_DETAILS")
                    ?.eventId ?: 0L

                // This request matches the create request field for field, plus the eventId.
                val request = bind.run {
                    val description = descriptionInput.text.toString()
                    val states = statesInput.text.toString()
                    val recurrenceTypeCode = monthRecurrenceType?.code
                    val overrideMaxCap = paid

                    // Unit and venue handling
                    val unitInfo = if (fragment.unitCount > 0) {
                        val (unitInfoResolved, venueName) = fragment.getUnitAndVenue()
                        unitInfoResolved ?: UnitInfo(fullUnitNumber = venueName)
                    } else null

                    // Address handling
                    val address = fragment.run {
                        buildingAddress.takeIf { it.isNotBlank() }
                    }
                    val googleMapLink = fragment.getUnitAndVenue().second?.takeIf { it.isNotBlank() }
                    // As in the create branch, text that is not a number throws here and stops the
                    // update.
                    val maxCap = maxCapacityInput.text.toString().toInt()

                    EventDetailsRequest(
                        eventId = eventId,
                        description = description,
                        eventTitle = states,
                        recurrenceFrequency = frequency,
                        daysOfWeek = weekDays,
                        monthlyRecurrenceOption = recurrenceTypeCode,
                        allDay = overrideMaxCap,
                        startTimestamp = startDateMillis,
                        endTimestamp = endDateMillis,
                        blockAddress = address,
                        maxVisitors = maxCap,
                        officeCentreUnit = unitInfo,
                        venue = googleMapLink
                    )
                }
                debug.log(EditRequestLogMessage(request, 0))

                val viewModel = fragment.eventViewModel
                val path = EventApiService.EventPath.USERS
                val userId = fragment.authViewModel.repository.getUserId()
                val liveData = MutableLiveData<Resource<EventDetailsResponse>>()
                // The update follows the same path as a create, using UpdateEventJob on the IO
                // dispatcher and a fresh LiveData observed below.
                viewModel.viewModelScope.launch(
                    viewModel.dispatchers.io(),
                    block = UpdateEventJob(liveData, viewModel, path, userId, request)
                )
                fragment.viewLifecycleOwnerLiveData.value?.let {
                    liveData.observe(it, EventEditorFragment.FunctionObserver(ResourceFunction1(fragment, 0)))
                }
            }
            // Type 0 returns Unit; only the other types return a value.
            Unit
        }

        // Types 1 to 4 and the fallback only build a log text from source.
        1 -> run {
            val resource = source as Resource<*>
            ("initializeAccountData:fetchUserProfile: userProfile = " + resource.data)
        }

        2 -> run {
            // A null path is allowed here.
            val path = source as String?
            StringLogFormatter.concat("readAvatarPath: path = ", path)
        }

        3 -> run {
            val activity = source as Activity
            "onActivityResumed: activity = " + activity
        }

        4 -> run {
            val endConstraints = source as Calendar
            ToStringHelpers.concat("showDatePicker: endConstraints = ", endConstraints.time)
        }
        else -> run {
            val available = source as Boolean?
            "updateList:     available = " + available
        }
    }
}
