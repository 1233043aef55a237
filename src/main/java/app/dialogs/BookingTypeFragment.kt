/*
 * Offers a choice between a one-time and a recurring booking in a bottom sheet. onCreateView
 * inflates the layout and checks that each required child is present. It keeps the three buttons
 * and the root in a binding and gives each button a listener that holds this fragment. Those
 * listeners call back into the fragment to dismiss the sheet and open the booking flow, so the
 * fragment is the only state they share.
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
import com.google.android.material.button.MaterialButton
import ui.binding.BookingTypeBinding
import view.ViewFinder

class BookingTypeFragment : HiltBottomSheetBeta() {
    private var binding: BookingTypeBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(
            app.R.layout.booking_type_selection_fragment,
            container,
            false
        )
        // Bind the required child views; the id of the first missing one is reported
        var id = app.R.id.buttonClose
        val buttonClose = ViewFinder.findChildView(id, view) as MaterialButton?
        if (buttonClose != null) {
            id = app.R.id.buttonOneTime
            val buttonOneTime = ViewFinder.findChildView(id, view) as Button?
            if (buttonOneTime != null) {
                id = app.R.id.buttonRecurring
                val buttonRecurring = ViewFinder.findChildView(id, view) as Button?
                if (buttonRecurring != null) {
                    id = app.R.id.flowButtons
                    if ((ViewFinder.findChildView(id, view) as Flow?) != null) {
                        id = app.R.id.fragmentContent
                        if ((ViewFinder.findChildView(id, view) as ConstraintLayout?) != null) {
                            id = app.R.id.textViewInstructions
                            if ((ViewFinder.findChildView(id, view) as TextView?) != null) {
                                // Only the two choice buttons, the root and the close button are
                                // kept. flowButtons, fragmentContent and textViewInstructions must
                                // exist but are not stored. A root that is not a CoordinatorLayout
                                // makes the cast throw.
                                binding = BookingTypeBinding(
                                    buttonOneTime,
                                    buttonRecurring,
                                    view as CoordinatorLayout,
                                    buttonClose
                                )
                                // The listeners are set as soon as the binding exists, before the
                                // view is returned; each one dismisses this sheet before it
                                // navigates.
                                binding!!.buttonClose.setOnClickListener(DismissClickListenerSecond(this@BookingTypeFragment))
                                binding!!.buttonOneTime.setOnClickListener(OneTimeClickListener(this@BookingTypeFragment))
                                binding!!.buttonRecurring.setOnClickListener(RecurringClickListener(this@BookingTypeFragment))
                                return binding!!.root
                            }
                        }
                    }
                }
            }
        }
        // Reached when any lookup returns null; id then names that view, for example
        // buttonRecurring if only that button is absent.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }
}
