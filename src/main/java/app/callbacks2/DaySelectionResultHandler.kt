package app.callbacks2

import android.os.Bundle
import app.util.getParcelableListCompat
import res.R

class DaySelectionResultHandler(
    val fragment: EventEditorFragment
) : Function2<String, Bundle, Unit> {
    override fun invoke(key: String, result: Bundle) {
        with(fragment) {
            // Queues a message naming the result key before the selection is read.
            actionQueue.add(CleanupAction(key, 0))

            daysOfWeek = result.getParcelableListCompat("DaySelectionFragment#KEY_SELECTION", String::class.java)

            actionQueue.add(StartDateValidEvent(fragment, 0))

            // With no selection returned, the prompt string is shown instead of an empty list.
            binding!!.selectedDaysText.text = daysOfWeek?.joinToString(", ") ?: getString(R.string.select_one_or_more_days)

            // The view was made again with the frequency restored after onViewCreated: the days row
            // is shown for it here.
            updateRecurrenceVisibility()
            updateValidation()
        }
    }
}
