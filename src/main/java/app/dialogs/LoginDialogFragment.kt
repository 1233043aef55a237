/*
 * Shows a bottom-sheet dialog offering close, log-in and sign-up buttons. onCreateView inflates
 * the layout and checks each expected child view in a fixed order. If a view is missing, it throws
 * with that view's resource name. Otherwise it keeps the root and the three buttons in the binding
 * and gives each button a listener built from this fragment.
 */
package app.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.Space
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.button.MaterialButton
import com.google.android.material.divider.MaterialDivider
import dagger.hilt.android.AndroidEntryPoint
import res.R
import view.ViewLookup

@AndroidEntryPoint
class LoginDialogFragment : HiltBottomSheetFragment() {

    /**
     * Null until onCreateView has found every required view; the listener setup dereferences it
     * with !!.
     */
    private var binding: LoginDialogFragmentBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.login_dialog_fragment, container, false)
        // Id of the view being looked up, reported if it is missing from the layout
        var missingId = R.id.buttonClose
        // A missing view returns from this labeled block with missingId still naming it, so
        // missingId is updated before each lookup.
        run bind@{
            val buttonClose = ViewLookup.findChildViewById(missingId, view) as MaterialButton? ?: return@bind
            missingId = R.id.buttonLogin
            val buttonLogin = ViewLookup.findChildViewById(missingId, view) as MaterialButton? ?: return@bind
            missingId = R.id.buttonSignup
            val buttonSignup = ViewLookup.findChildViewById(missingId, view) as MaterialButton? ?: return@bind
            missingId = R.id.divider
            // The divider, layout, logo, space and text views are only checked for presence and
            // are not stored.
            ViewLookup.findChildViewById(missingId, view) as MaterialDivider? ?: return@bind
            missingId = R.id.fragmentContent
            ViewLookup.findChildViewById(missingId, view) as ConstraintLayout? ?: return@bind
            missingId = R.id.imageViewLogo
            ViewLookup.findChildViewById(missingId, view) as ImageView? ?: return@bind
            missingId = R.id.space
            ViewLookup.findChildViewById(missingId, view) as Space? ?: return@bind
            missingId = R.id.textViewInstructions
            ViewLookup.findChildViewById(missingId, view) as TextView? ?: return@bind
            missingId = R.id.textViewLogin
            ViewLookup.findChildViewById(missingId, view) as TextView? ?: return@bind
            missingId = R.id.textViewSignup
            ViewLookup.findChildViewById(missingId, view) as TextView? ?: return@bind

            // The cast requires a CoordinatorLayout root; any other root throws ClassCastException
            // here.
            binding = LoginDialogFragmentBinding(view as CoordinatorLayout, buttonClose, buttonLogin, buttonSignup)
            buttonClose.setOnClickListener(FragmentDismissListener(this))
            binding!!.buttonLogin.setOnClickListener(OpenLoginListener(this))
            binding!!.buttonSignup.setOnClickListener(OpenSignUpListener(this))
            return binding!!.root
        }
        // Reached only when a lookup returned null and left the labeled block early.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }
}
