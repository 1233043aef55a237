package app.booking.ui

import com.jalletia.common.model.Resource
import com.jalletia.one.event.constants.RecurrenceFrequency
import com.jalletia.one.event.constants.RecurrenceType
import com.jalletia.one.facility.model.BookingCreditCriteria
import com.jalletia.one.facility.model.TimeSlotCriteria
import ui.binding.BookingFormBinding
import app.session.orDash
import res.StringResIds

class SearchTimeSlotAction(
    private val binding: BookingFormBinding,
    private val fragment: BookingCreationFragment,
) : Function0<Unit> {
    override fun invoke() {
        val criteria = run {
            val (startDate, endDate) = when (fragment.recurrenceType) {
                RecurrenceType.ONE_TIME -> {
                    // A one-time booking uses the single start date as both start and end.
                    binding.startDateInput.text?.toString() to binding.startDateInput.text?.toString()
                }
                else -> {
                    // The range field holds "start - end"
                    val dateRange = binding.dateRangeInput.text?.toString()?.split(Regex("\\s+-\\s+"))?.map {
                        it.trim()
                    }
                    dateRange?.firstOrNull() to dateRange?.lastOrNull()
                }
            }

            // fromLabel can return null here; this criteria passes it through unchanged.
            val recurrence = when (fragment.recurrenceType) {
                RecurrenceType.ONE_TIME -> RecurrenceFrequency.ONE_TIME
                else -> RecurrenceFrequency.fromLabel(binding.frequencyInput.text?.toString())
            }

            // All-day bookings send no times, even if the time fields hold text.
            val (startTime, endTime) = when {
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

        // The credit query is built separately from the slot criteria. Here null dates become
        // dashes, and an unknown frequency falls back to ONE_TIME.
        val bookingCriteria = run {
            val timeRange = when (fragment.recurrenceType) {
                RecurrenceType.ONE_TIME -> {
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

            // This reads the frequency field even for one-time bookings; the ONE_TIME fallback
            // covers an empty field.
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

        val remainingCredits = fragment.facilityViewModel.getRemainingBookingCredits(bookingCriteria)
        // The credits result is only observed while a view lifecycle owner exists. Each call adds
        // another observer to the new LiveData.
        fragment.viewLifecycleOwnerLiveData.value?.let { owner ->
            remainingCredits.observe(owner) {
                fragment.validationEvents.debug {
                    "\nonTimeSlotAvailability:" +
                            "it.status = ${it.status}" +
                            ", it.data = ${it.data}" +
                            ", it.message = ${it.message}" +
                            ", it.errorCode = ${it.errorCode}"
                }
                // The dialog is shown only while loading and hidden on any final status.
                when (it.status) {
                    Resource.Status.LOADING -> {
                        fragment.showLoadingDialog(true)
                    }
                    else -> {
                        fragment.showLoadingDialog(false)
                    }
                }
                when (it.status) {
                    Resource.Status.SUCCESS -> {
                        // The summary gets the slot criteria, not the credit criteria, together
                        // with the returned credits.
                        fragment.displayFragment(
                            fragment.parentFragmentManager,
                            BookingSummaryFragment.newInstance(
                                creationData = BookingSummaryFragment.CreationData(
                                    time = BookingSummaryFragment.Time(
                                        criteria = criteria,
                                        bookingCredits = it.data
                                    )
                                )
                            )
                        )
                    }
                    Resource.Status.LOADING -> {
                    }
                    Resource.Status.ERROR -> {
                        // Without a message, the fallback string is formatted with errorCode,
                        // which may be null.
                        binding.errorInput.error = it.message ?: fragment.getString(
                            StringResIds.error_countdown,
                            it.errorCode
                        )
                    }
                    Resource.Status.NETWORK_ERROR -> {
                        binding.errorInput.error = it.message
                            ?: fragment.getString(StringResIds.error_network_connect)
                    }
                }
            }
        }
    }
}
