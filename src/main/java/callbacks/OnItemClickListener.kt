package callbacks

import androidx.core.os.bundleOf
import com.jalletia.one.obtavo.model.ElreRelTimeslot
import elrerel.FmRecurringExtensionTimeFragment
import elrerel.RecurringExtensionTimeFragment

/**
 * The item-click listener that FmRecurringExtensionTimeFragment hands its ExtensionTimeslotAdapter:
 * [target] is the fragment, [kind] the caller's tag.
 */
class OnItemClickListener(val target: Any?, val kind: Int) : listener.OnItemClickListener {
    /** Opens the clicked timeslot for editing, as DeferredAction opens a new one. */
    override fun invoke(timeslot: ElreRelTimeslot) {
        val self = target as FmRecurringExtensionTimeFragment
        val activity = self.getMainActivity() ?: return
        val fragment = RecurringExtensionTimeFragment()
        fragment.arguments = bundleOf(
            "ARG_REQUEST" to self.buildExtensionRequest()!!,
            "ARG_TIMESLOT" to timeslot,
            "ARG_EDIT_MODE" to true
        )
        activity.navigateTo(fragment)
    }
}
