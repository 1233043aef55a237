/*
 * Builds a bottom sheet offering ad hoc and recurring choices plus a close button, using chained
 * view checks. onCreateView inflates the layout and verifies each required view in turn. Only when
 * all are found does it store the close, ad hoc and recurring buttons in a binding and wire them.
 * Close dismisses the sheet; ad hoc uses OpenFirstFragmentListener and recurring uses
 * OpenSecondFragmentListener, each given this fragment. A missing view raises an exception that
 * names its resource.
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
import androidx.fragment.app.Fragment
import app.di.LayoutIds
import app.di.ViewIds
import view.ViewLookup
import com.google.android.material.button.MaterialButton
import ui.binding.ExtensionTypeSelectionBinding

/**
 * Offers ad hoc or recurring: each button closes the sheet and opens its extension form.
 */
class ExtensionTypeSelectionFragment : HiltBottomSheetEpsilon() {

    /**
     * This is assigned only once every view lookup in onCreateView has succeeded, and the listener
     * wiring and the returned root read it back.
     */
    private var _binding: ExtensionTypeSelectionBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val root = inflater.inflate(
            LayoutIds.fm_ac_extension_type_selection_fragment,
            container,
            false
        )

        // Id of the view looked up last; reported when that view is missing
        var missingId = ViewIds.buttonAdHoc
        // Each lookup runs only after the previous one found its view, so missingId always names
        // the first absent one. With the ad hoc and close buttons present but no recurring button,
        // the message names buttonRecurring.
        val buttonAdHoc = ViewLookup.findViewByIdSafe(missingId, root) as Button?
        if (buttonAdHoc != null) {
            missingId = ViewIds.buttonClose
            val buttonClose = ViewLookup.findViewByIdSafe(missingId, root) as MaterialButton?
            if (buttonClose != null) {
                missingId = ViewIds.buttonRecurring
                val buttonRecurring = ViewLookup.findViewByIdSafe(missingId, root) as Button?
                if (buttonRecurring != null) {
                    missingId = ViewIds.flowButtons
                    // These three views must exist for the sheet to be built, but the binding
                    // holds none of them.
                    if ((ViewLookup.findViewByIdSafe(missingId, root) as Flow?) != null) {
                        missingId = ViewIds.fragmentContent
                        if ((ViewLookup.findViewByIdSafe(missingId, root) as ConstraintLayout?) != null) {
                            missingId = ViewIds.textViewInstructions
                            if ((ViewLookup.findViewByIdSafe(missingId, root) as TextView?) != null) {
                                // The root must be a CoordinatorLayout, otherwise the cast throws
                                // before any listener is attached.
                                _binding = ExtensionTypeSelectionBinding(
                                    buttonClose = buttonClose,
                                    buttonAdHoc = buttonAdHoc,
                                    buttonRecurring = buttonRecurring,
                                    root = root as CoordinatorLayout,

                                )

                                buttonClose.setOnClickListener {
                                    dismiss()
                                }

                                // Both listeners receive the fragment itself rather than the
                                // binding.
                                _binding!!.buttonAdHoc.setOnClickListener(OpenFirstFragmentListener(this))
                                _binding!!.buttonRecurring.setOnClickListener(OpenSecondFragmentListener(this))

                                return _binding!!.root
                            }
                        }
                    }
                }
            }
        }
        // This is reached only after a null lookup. getResourceName turns the stored id into its
        // full resource name for the message.
        val resourceName = root.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    private fun replaceFragmentWithBackStack(fragment: Fragment) {
        parentFragmentManager.beginTransaction().apply {
            detach(fragment)
            addToBackStack(null)
            commit()
        }
    }

    private fun replaceFragmentWithBackStack2(fragment: Fragment) {
        parentFragmentManager.beginTransaction().apply {
            detach(fragment)
            addToBackStack(null)
            commit()
        }
    }

}
