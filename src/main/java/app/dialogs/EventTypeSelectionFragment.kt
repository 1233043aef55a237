/*
 * Builds a bottom sheet that asks which kind of event to create. onCreateView inflates the layout
 * and checks each required view in turn. Only when all are present does it wrap the close,
 * one-time and recurring buttons in a binding and wire their clicks. Close dismisses the sheet,
 * and the other two use OneTimeEventClickListener and RecurringEventClickListener with kind 0. A
 * missing view ends creation with an exception naming that view's resource.
 */
package app.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.constraintlayout.helper.widget.Flow
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import app.di.LayoutIds
import app.di.ViewIds
import view.ViewLookup
import com.google.android.material.button.MaterialButton
import ui.binding.EventTypeSelectionBinding

class EventTypeSelectionFragment : HiltBottomSheetDelta() {

    /**
     * This is set only inside onCreateView, after every lookup has succeeded. The listeners and
     * the returned root are then read through it.
     */
    private var _binding: EventTypeSelectionBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val root = inflater.inflate(
            LayoutIds.event_type_selection_fragment,
            container,
            false
        )
        // Id of the view looked up last; reported when that view is missing
        var missingId = ViewIds.buttonClose
        // The lookups are chained, so each check runs only if the previous view was found, and
        // missingId names the first absent view. For example, if both buttons before it exist but
        // the recurring button does not, the message names buttonRecurring.
        val buttonClose = ViewLookup.findViewByIdSafe(missingId, root) as MaterialButton?
        if (buttonClose != null) {
            missingId = ViewIds.buttonOneTime
            val buttonOneTime = ViewLookup.findViewByIdSafe(missingId, root) as Button?
            if (buttonOneTime != null) {
                missingId = ViewIds.buttonRecurring
                val buttonRecurring = ViewLookup.findViewByIdSafe(missingId, root) as Button?
                if (buttonRecurring != null) {
                    missingId = ViewIds.flowButtons
                    // The flow, the content layout and the instruction text are only required to
                    // exist; the binding does not keep them.
                    if ((ViewLookup.findViewByIdSafe(missingId, root) as Flow?) != null) {
                        missingId = ViewIds.fragmentContent
                        if ((ViewLookup.findViewByIdSafe(missingId, root) as ConstraintLayout?) != null) {
                            missingId = ViewIds.textViewInstructions
                            if ((ViewLookup.findViewByIdSafe(missingId, root) as TextView?) != null) {
                                // The root is cast to CoordinatorLayout, so the layout's top-level
                                // view must be of that type or the cast throws before any listener
                                // is set.
                                _binding = EventTypeSelectionBinding(
                                    buttonOneTime = buttonOneTime,
                                    buttonRecurring = buttonRecurring,
                                    root = root as CoordinatorLayout,
                                    buttonClose = buttonClose,
                                )

                                buttonClose.setOnClickListener {
                                    dismiss()
                                }

                                // Kind 0 selects the listener branch that treats its target as
                                // this fragment, dismisses it and opens the event editor.
                                _binding!!.buttonOneTime.setOnClickListener(OneTimeEventClickListener(this, 0))

                                _binding!!.buttonRecurring.setOnClickListener(RecurringEventClickListener(this, 0))

                                return _binding!!.root
                            }
                        }
                    }
                }
            }
        }
        // This is reached only when a lookup returned null. getResourceName expands the id into
        // its package:type/name form for the exception message.
        val resourceName = root.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }


}
