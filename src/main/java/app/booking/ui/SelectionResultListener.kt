/*
 * Stores the day list returned under "DaySelectionFragment#KEY_SELECTION" in the form and logs
 * around the store. It writes the days, joined with ", ", into the label, using a prompt string
 * when the list is null. Then it recomputes section visibility from the new selection.
 */
package app.booking.ui

import android.os.Bundle
import app.util.getParcelableListCompat
import app.di.R
import app.flow.lazy.TaggedBundleFunction
import app.flow.lazy.TaggedSmartDeviceFunction

/**
 * Handles the fragment result of the day selection and updates the selected days label.
 */
class SelectionResultListener(private val fragment: BookingFormFragment) : (String, Bundle) -> Unit {
    override fun invoke(requestKey: String, result: Bundle) {
        fragment.validationEvents.send(TaggedBundleFunction(requestKey, 5))
        fragment.selectedDays = result.getParcelableListCompat(
            "DaySelectionFragment#KEY_SELECTION", String::class.java
        )
        fragment.validationEvents.send(TaggedSmartDeviceFunction(fragment, 5))
        fragment.binding!!.selectedDaysLabel.text = fragment.selectedDays?.joinToString(", ")
            ?: fragment.getString(R.string.select_one_or_more_days)

        // Runs after selectedDays is assigned so the visibility logic sees the new value.
        fragment.updateSectionVisibility()
    }
}
