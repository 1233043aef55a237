/*
 * Takes an integer kind and runs one of five actions on the payload. Kind 0 stamps a long state
 * with the current time. Kinds 1 to 3 build a log string from a vCard's phone numbers, a snapshot
 * list, or a nullable id. Any other kind builds a BookingDetailsRequest from a
 * BookingCreationFragment's form and sends debug events along the way. It then either starts a
 * payment lookup and observes the result, or navigates to the booking summary. A payload whose
 * type does not match its kind throws ClassCastException.
 */
package app.calnolor

import app.booking.ui.BookingCreationFragment
import app.booking.ui.BookingPaymentObserver
import app.booking.ui.BookingSummaryFragment
import app.flow.lazy.PrefixLogMessage
import app.callbacks2.EditRequestLogMessage as RequestLogMessage
import app.cyneza.ui2.StringLogMessage
import app.session.TextUtils2
import com.jalletia.one.event.constants.RecurrenceFrequency
import com.jalletia.one.event.constants.RecurrenceType
import com.jalletia.one.facility.model.BookingDetailsRequest
import com.jalletia.one.facility.model.FacilityInfo
import com.jalletia.one.facility.model.BookingCreditInfo
import com.jalletia.one.facility.model.PaymentDetails
import com.jalletia.one.facility.model.RemainingBookingCredits
import com.jalletia.common.model.Resource
import com.jalletia.one.facility.viewmodel.BookingPaymentCoroutine
import com.jalletia.one.view.activity.BaseActivity
import com.jalletia.one.view.fragment.fm.calnolor.StringBuilderReader
import androidx.compose.runtime.snapshots.SnapshotStateList
import ezvcard.VCard
import kotlinx.coroutines.launch
import java.util.Locale
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.compose.runtime.MutableLongState

// Runs one of several small actions on [payload], picked by [kind].
class TaggedAction(@JvmField val payload: Any?, @JvmField val kind: Int) : () -> Any? {

    /**
     * Returns Unit for kind 0 and for the booking path, and a String for kinds 1 to 3. The strings
     * are only built here, so printing them is up to the caller.
     */
    override fun invoke(): Any? {
        return when (this.kind) {
            // Writes wall-clock milliseconds into the state's longValue. Any snapshot readers of
            // that state see the new value.
            0 -> {
                (this.payload as MutableLongState).longValue = System.currentTimeMillis()
                Unit
            }

            1 -> {
                "buildVCardData: telephoneNumbers = ${(this.payload as VCard).telephoneNumbers}"
            }

            2 -> {
                "PostListFilter: categoryStates = ${this.payload as SnapshotStateList<*>}"
            }

            // The cast is to a nullable Long, so a null payload is allowed and renders as "null"
            // in the message.
            3 -> {
                "initialize: currentOfficeCentreId = ${(this.payload as Long?)}"
            }

            else -> {
                // Any kind outside 0 to 3 lands here, including negative values.
                val fragment = (this.payload as BookingCreationFragment)
                val uiEvents = fragment.validationEvents
                // Throws NullPointerException if the fragment's binding has already been cleared,
                // for example after its view is destroyed.
                val binding = fragment.binding!!
                val recurrenceType = fragment.recurrenceType
                val request: BookingDetailsRequest
                // Only ONE_TIME takes this branch. Every other recurrence type builds the
                // recurring form of the request below.
                if (recurrenceType == RecurrenceType.ONE_TIME) {
                    val titleField = binding.titleField
                    val isAllDay = binding.allDayCheckBox
                    val isAllDaySelected = isAllDay.isChecked

                    // In this form, startDate is read from the location field and no endDate is
                    // passed. Start and end times are dropped when all-day is checked.
                    request =
                        BookingDetailsRequest(
                            title =
                                TextUtils2.orDash(titleField.text?.toString()),
                            description =
                                binding.descriptionField.text?.toString(),
                            startDate =
                                TextUtils2.orDash(binding.locationField.text?.toString()),
                            allDay = isAllDaySelected,
                            startTime =
                                if (!isAllDaySelected) binding.startTimeField.text?.toString() else null,
                            endTime =
                                if (!isAllDaySelected) binding.endTimeField.text?.toString() else null,
                            contactNumber = binding.contactField.text?.toString(),
                            recurrenceFrequency = RecurrenceFrequency.ONE_TIME,
                            facility = fragment.facilityInfo
                                ?: FacilityInfo.NOT_AVAILABLE)
                } else {
                    // Both times stay null unless the type is RECURRING. TextUtils2.orDash then
                    // receives null for startDate and endDate.
                    var startTime: String? = null
                    var endTime: String? = null
                    if (recurrenceType == RecurrenceType.RECURRING) {
                        val timeRangeText =
                            binding.timeRangeField.text?.toString()
                        val pattern =
                            Regex("\\s+-\\s+")
                        // The split needs whitespace on both sides of the hyphen, and the limit of
                        // 2 keeps any further hyphens in the second part. "09:00 - 10:30" gives
                        // ["09:00", "10:30"]. "09:00-10:30" is not split, so start and end both
                        // become the whole text.
                        val timeRangeParts =
                            timeRangeText?.split(
                                pattern,
                                limit = 2
                            )
                        // Sends the raw split parts before they are used, even when the field text
                        // was null.
                        uiEvents.send(StringBuilderReader(timeRangeParts, 3))
                        startTime = timeRangeParts?.getOrNull(0)
                        // lastOrNull picks the single element when there is no separator, so start
                        // and end can be equal.
                        endTime = timeRangeParts?.lastOrNull()
                    }
                    // The start and end values are sent even when they are null.
                    uiEvents.send(PrefixLogMessage(startTime, 1))
                    uiEvents.send(StringLogMessage(endTime, 1))
                    val fieldText =
                        binding.frequencyField.text?.toString()
                    val frequency =
                        RecurrenceFrequency.fromLabel(fieldText)
                    var days: List<String>? = null
                    // The days field is read only for WEEKLY. For any other frequency, daysOfWeek
                    // stays null.
                    if (frequency == RecurrenceFrequency.WEEKLY) {
                        // A limit of 0 means no limit in Kotlin's split, and empty pieces are
                        // kept. "mon, Tue ,wed" becomes ["MON", "TUE", "WED"], while "mon,"
                        // becomes ["MON", ""]. Locale.ROOT keeps the uppercasing independent of
                        // the device language.
                        days =
                            binding.daysField.text?.toString()?.split(
                                Regex("\\s*,\\s*"),
                                0
                            )?.map { it.trim().uppercase(Locale.ROOT) }
                    }
                    // The fragment's systemData supplies both the code and the label of the
                    // monthly option, and only for MONTHLY.
                    val monthlyOption =
                        if (frequency == RecurrenceFrequency.MONTHLY) {
                            fragment.systemData
                        } else {
                            null
                        }
                    val allDay =
                        binding.allDayCheckBox.isChecked
                    request =
                        BookingDetailsRequest(
                            title =
                                TextUtils2.orDash(binding.titleField.text?.toString()),
                            description =
                                binding.descriptionField.text?.toString(),
                            startDate = TextUtils2.orDash(startTime),
                            endDate = TextUtils2.orDash(endTime),
                            allDay = allDay,
                            startTime =
                                if (!allDay) binding.startTimeField.text?.toString() else null,
                            endTime =
                                if (!allDay) binding.endTimeField.text?.toString() else null,
                            recurrenceFrequency = frequency,
                            daysOfWeek = days,
                            monthlyRecurrenceOption =
                                monthlyOption?.code,
                            monthlyRecurrenceOptionLabel =
                                monthlyOption?.label,
                            contactNumber =
                                binding.contactField.text?.toString(),
                            facility = fragment.facilityInfo
                                ?: FacilityInfo.NOT_AVAILABLE)
                }
                // Sends the finished request as an event before either of the paths below.
                uiEvents.send(RequestLogMessage(request, 4))
                // When payment is enabled, the summary is not opened here. BookingPaymentObserver
                // receives the payment result instead.
                if (fragment.facilityPaymentEnabled) {
                    val viewModel =
                        fragment.facilityViewModel
                    val mutableResult =
                        MutableLiveData<Resource<PaymentDetails>>()
                    viewModel.viewModelScope.launch(viewModel.dispatchers.io) {
                        viewModel.BookingPaymentCoroutine(mutableResult, request)
                    }
                    val observer =
                        BookingPaymentObserver(fragment, request)
                    val observerAdapter =
                        BookingCreationFragment.ObserverAdapter(observer)
                    val lifecycleOwner =
                        fragment.viewLifecycleOwnerLiveData.value
                    // The view's lifecycle owner can be null once the view is gone. In that case
                    // no observer is attached, but the launched coroutine still runs.
                    if (lifecycleOwner != null) {
                        mutableResult.observe(lifecycleOwner, observerAdapter)
                    }
                    Unit
                } else {
                    // If the fragment is not attached to a main activity, no navigation happens.
                    val activity = fragment.getMainActivity()
                    if (activity != null) {
                        val bookingCreditInfo =
                            fragment.bookingCreditInfo
                        val remainingCredits =
                            fragment.remainingCredits
                        val facilityInfo = fragment.facilityInfo
                            ?: FacilityInfo.NOT_AVAILABLE
                        // Missing credit info, remaining credits and facility info fall back to
                        // their NOT_AVAILABLE defaults, so the summary always gets non-null
                        // values.
                        BaseActivity.navigateTo(
                            activity,
                            BookingSummaryFragment.Factory.newInstance(
                                request,
                                false,
                                null,
                                bookingCreditInfo ?: BookingCreditInfo.NOT_AVAILABLE,
                                remainingCredits ?: RemainingBookingCredits.NOT_AVAILABLE,
                                facilityInfo
                            ),
                            false,
                            14
                        )
                    }
                    Unit
                }
            }
        }
    }
}
