/*
 * Applies a facility-details result to the booking creation fragment. It stores the time slots,
 * facility and monthly option, logging each one, and marks the time and selection fields ready. It
 * then fills the from and to times from the first and last slot, sets the all-selected switch and
 * launches a view update in the fragment's lifecycle scope.
 */
package app.booking.ui

import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import app.util.getParcelableCompat
import app.util.getParcelableListCompat
import com.jalletia.one.common.model.SystemData
import com.jalletia.one.facility.model.FacilityInfo
import com.jalletia.one.facility.model.TimeSlotInfo
import kotlinx.coroutines.launch

class FacilityDetailsResultListener(private val fragment: BookingCreationFragment) : Function2<String, Bundle, Unit> {

    override fun invoke(key: String, result: Bundle) {
        val host = fragment
        host.validationEvents.send { "onFragmentResult key=$key" }
        host.timeSlots = result.getParcelableListCompat<TimeSlotInfo>(
            "FacilityDetailsFragment#KEY_TIMESLOTS",
            TimeSlotInfo::class.java
        )
        host.validationEvents.send { "timeSlots=${host.timeSlots}" }
        host.facilityInfo = result.getParcelableCompat("FacilityDetailsFragment#KEY_FACILITY", FacilityInfo::class.java)
        host.validationEvents.send { "facilityInfo=${host.facilityInfo}" }
        val allSelected = result.getBoolean("FacilityDetailsFragment#KEY_ALL_SELECTED")
        host.systemData = result.getParcelableCompat<SystemData>("FacilityDetailsFragment#KEY_MONTHLY_OPTION", SystemData::class.java)
        host.validationEvents.send { "monthlyOption=${host.systemData}" }
        // binding!! throws if the fragment has no binding when the result arrives.
        val binding = host.binding!!
        // With no slots, both ends are null, so setText receives null.
        val firstTimeSlot = host.timeSlots?.firstOrNull<TimeSlotInfo?>()
        val lastTimeSlots = host.timeSlots?.lastOrNull<TimeSlotInfo?>()

        host.fromTimeReady = true
        host.toTimeReady = true
        host.selectionReady = true

        binding.fromTimeText.setText(firstTimeSlot?.fromTime)
        binding.toTimeText.setText(lastTimeSlots?.toTime)
        // Flipping the switch first guarantees at least one checked-state change, even when
        // allSelected matches the current value.
        binding.allSelectedSwitch.isChecked = !binding.allSelectedSwitch.isChecked
        binding.allSelectedSwitch.isChecked = allSelected
        host.lifecycleScope.launch(
            block = ViewUpdater(binding, host)
        )
    }
}
