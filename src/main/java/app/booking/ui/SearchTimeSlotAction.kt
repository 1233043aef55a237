/*
 * Turns the booking form into two criteria objects: one to search time slots and one to count
 * booking credits. It asks the facility view model for the remaining credits and maps that result
 * through ViewModelLambda. ResourceObserver then receives the mapped result along with the search
 * criteria. Values come from the form fields and from fragment state (recurrenceType,
 * selectedDays, systemData), so this must run while the fragment's binding exists.
 */
package app.booking.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.switchMap
import app.obtavo.concierge.ResourceObserver
import com.jalletia.one.facility.viewmodel.ViewModelLambda
import com.jalletia.one.event.constants.RecurrenceFrequency
import com.jalletia.one.event.constants.RecurrenceType
import com.jalletia.one.facility.model.BookingCreditCriteria
import com.jalletia.one.facility.model.TimeSlotCriteria
import ui.binding.BookingFormBinding
import app.session.orDash

class SearchTimeSlotAction(
    private val binding: BookingFormBinding,
    private val fragment: BookingCreationFragment,
) : Function0<Unit> {
    /**
     * Each call builds fresh criteria and, when a view lifecycle owner exists, registers another
     * observer on a new LiveData chain.
     */
    override fun invoke() {
        // The search criteria read from the binding passed in and include selected days and the
        // system code whenever they are set.
        val criteria = run {
            val (startDate, endDate) = when (fragment.recurrenceType) {
                RecurrenceType.ONE_TIME -> {
                    // A one-time booking covers a single day, so its start date is used as both
                    // the start and the end.
                    binding.startDateInput.text?.toString() to binding.startDateInput.text?.toString()
                }
                else -> {
                    // The range field holds "start - end"
                    val dateRange = binding.dateRangeInput.text?.toString()?.split(Regex("\\s+-\\s+"))?.map {
                        it.trim()
                    }
                    // For "A - B", this yields A and B. Text without the separator gives one
                    // element, so the start and end are both the whole text, and a null field
                    // leaves both null before orDash.
                    dateRange?.firstOrNull() to dateRange?.lastOrNull()
                }
            }

            // The fromLabel result is passed as is here; only the credit criteria below add a
            // ONE_TIME fallback.
            val recurrence = when (fragment.recurrenceType) {
                RecurrenceType.ONE_TIME -> RecurrenceFrequency.ONE_TIME
                else -> RecurrenceFrequency.fromLabel(binding.frequencyInput.text?.toString())
            }

            val (startTime, endTime) = when {
                // All-day slots carry no times, so both ends are null whatever the time fields
                // hold.
                binding.allDayCheckBox.isChecked -> (null to null)
                else -> binding.startTimeInput.text?.toString() to binding.endTimeInput.text?.toString()
            }

            TimeSlotCriteria(
                startDate.orDash(),
                endDate.orDash(),
                recurrence,
                fragment.selectedDays?.map { it.uppercase() },
                binding.allDayCheckBox.isChecked,
                startTime,
                endTime,
                fragment.systemData?.code
            )
        }

        // The credit criteria read through fragment.binding!!, which throws if the fragment's
        // binding is null.
        val bookingCriteria = run {
            val timeRange = when (fragment.recurrenceType) {
                RecurrenceType.ONE_TIME -> {
                    // The start date, after orDash, becomes both ends of the range.
                    fragment.binding!!.startDateInput.text?.toString()
                        .orDash().let {
                            it to it
                        }
                }
                else -> {
                    val dateRange = fragment.binding!!.dateRangeInput.text?.toString()?.split(Regex("\\s+-\\s+"))
                        ?.map {
                            it.trim()
                        }
                    dateRange?.firstOrNull().orDash() to dateRange?.lastOrNull().orDash()
                }
            }

            val isAllDay = fragment.binding!!.allDayCheckBox.isChecked

            // This is read from the frequency field whatever recurrenceType is, unlike the search
            // criteria.
            val frequency = RecurrenceFrequency.fromLabel(fragment.binding!!.frequencyInput.text?.toString())
                ?: RecurrenceFrequency.ONE_TIME

            BookingCreditCriteria(
                timeRange.first,
                timeRange.second,
                frequency,
                frequency.takeIf {
                    it == RecurrenceFrequency.WEEKLY
                }?.let {
                    fragment.selectedDays?.map { day -> day.uppercase() }
                },
                frequency.takeIf {
                    it == RecurrenceFrequency.MONTHLY
                }?.let {
                    fragment.systemData?.code
                },
                isAllDay,
                if (!isAllDay) fragment.binding!!.startTimeInput.text?.toString() else null,
                if (!isAllDay) fragment.binding!!.endTimeInput.text?.toString() else null
            )
        }

        // The credit lookup uses bookingCriteria; the search criteria reach only the observer.
        val remainingCredits = fragment.facilityViewModel.getRemainingBookingCredits(bookingCriteria)
        // The two credit results are folded into one pair (ViewModelLambda kind 0); ResourceObserver
        // then opens the facilities for the criteria, or the insufficient-credits dialog.
        @Suppress("UNCHECKED_CAST")
        val credits = remainingCredits.switchMap {
            ViewModelLambda(fragment.facilityViewModel, 0).invoke(it) as LiveData<Any?>
        }
        val observer = ResourceObserver(fragment, criteria, 1)
        // The credits result is only observed while a view lifecycle owner exists.
        fragment.viewLifecycleOwnerLiveData.value?.let { owner ->
            credits.observe(owner) { observer(it) }
        }
    }
}
