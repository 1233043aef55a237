/*
 * Handles fragment results for the recurring extension form from the AHU selection screen and the
 * time list screen. Every bundle is checked for both screens' trigger flags, so one result may
 * update either form field or both. A set flag stores the returned list, shows it joined in the
 * matching text field and sends logging or save actions.
 */
package elrerel

import android.os.Bundle
import app.account.VCardLogSupplier
import app.inject.ProfileSaveAction
import app.util.getParcelableListCompat
import com.jalletia.one.obtavo.model.AcAhuInfo
import com.jalletia.one.obtavo.model.ElreRelTimeslot
import com.jalletia.one.view.activity.BackStackToggleLogger
import com.jalletia.one.view.activity.DebugMessageSupplier2
import com.jalletia.one.view.activity.ProfileLogMessage
import hid.service.callbacks.ProfileLogMessageSupplier

class FragmentResultListener(
    private val fragment: NewRecurringExtensionFragment
) : (String, Bundle) -> Unit {

    override fun invoke(key: String, result: Bundle) {
        fragment.actionDispatcher.send(ProfileLogMessage(key, 4))

        val fmElreRelAhuSelectionFragment = result.getBoolean("FmElreRelAhuSelectionFragment#KEY_TRIGGERED", false)
        fragment.actionDispatcher.send(AhuSelectionResultLogger(fmElreRelAhuSelectionFragment))

        // The flag defaults to false, so a bundle from another screen leaves the AHU selection
        // unchanged.
        if (fmElreRelAhuSelectionFragment) {
            val ahuSelections = result.getParcelableListCompat(
                key = "FmElreRelAhuSelectionFragment#KEY_SELECTION",
                tClass = AcAhuInfo::class.java
            )

            fragment.saveSelectedAhus(ahuSelections)

            // takeIf turns a blank joined string into null, which clears the field when nothing is
            // selected.
            fragment.binding!!.ahuText.setText(fragment.getSelectedAhus()?.joinToString(transform = AhuNameGetter())?.takeIf { it.isNotBlank() } )

            fragment.actionDispatcher.send(ProfileLogMessageSupplier(fragment, 4))
            fragment.actionDispatcher.send(VCardLogSupplier(fragment, 3))
            fragment.actionDispatcher.send(ProfileSaveAction(fragment, 1))
        }

        val fmRecurringExtensionTimeListFragment = result.getBoolean("FmRecurringExtensionTimeListFragment#KEY_TRIGGERED", false)
        fragment.actionDispatcher.send(BackStackToggleLogger(fmRecurringExtensionTimeListFragment, 2))

        if (fmRecurringExtensionTimeListFragment) {
            val timeSlots = result.getParcelableListCompat(
                key = "FmRecurringExtensionTimeListFragment#KEY_TIMESLOTS",
                tClass = ElreRelTimeslot::class.java
            )

            // A missing timeslot list is stored as empty, so the previous slots are replaced
            // rather than kept.
            fragment.saveTimeSlots(timeSlots ?: emptyList())

            fragment.binding!!.timeSlotText.setText(fragment.getTimeSlots()?.joinToString(transform = DayLabelGetter())?.takeIf { it.isNotBlank() })
            fragment.actionDispatcher.send(DebugMessageSupplier2(fragment, 4))

            // Only the time list result revalidates the form here.
            fragment.validateForm()
        }
    }
}
