/*
 * Shows one invitation's guest name and email, and offers a remove-guest button only for upcoming
 * events. onCreateView inflates the layout and builds the binding by hand, checking every required
 * child view. onViewCreated then reads the invitation, event id and event type from the arguments
 * and fills that binding. The title bar gets a close icon that goes back. Because onViewCreated
 * dereferences the binding with !!, it depends on onCreateView having returned normally first.
 */
package app.cyneza.ui2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.viewModels
import app.util.getParcelableCompat
import app.util.getSerializableCompat
import com.jalletia.one.auth.viewmodel.AuthViewModel
import com.jalletia.one.event.constants.EventType
import com.jalletia.one.event.model.InvitationDetails
import com.jalletia.one.event.viewmodel.EventViewModel
import com.jalletia.one.view.activity.MainActivity
import databinding.GuestDetailsFragmentBinding
import rx.LazyFactory
import androidx.appcompat.content.res.AppCompatResources
import app.di.DrawableRes
import app.di.LayoutIds
import res.StringResIds
import app.di.ViewIds
import androidx.viewbinding.ViewBindings

class GuestDetailsFragment : BaseGuestDetailsFragment() {

    /**
     * Assigned only when all required views are found in onCreateView; it stays null until then
     * and is never cleared in this class.
     */
    private var binding: GuestDetailsFragmentBinding? = null

    init {
        LazyFactory.create {}
    }

    val authViewModel = viewModels<AuthViewModel>()
    val eventViewModel = viewModels<EventViewModel>()


    /**
     * Does nothing when the host is not a MainActivity, because getMainActivity then returns null;
     * otherwise it sets the subtitle and the close icon and clears the other left and right slots.
     */
    override fun onConfigureTitleBar() {
        getMainActivity()?.apply {
            updateState()
            setSubtitle(getString(StringResIds.guest_details))
            setLeftIcon(
                AppCompatResources.getDrawable(
                    requireContext(),
                    DrawableRes.ic_system_close_2
                )
            )
            setLeftText(null)
            setLeftAction {
                onBackPressed()
            }
            setRightText(null)
            setRightDrawable(null)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(LayoutIds.guest_details_fragment, container, false)
        // Id of the view currently looked up; reported if it is missing
        var missingId = ViewIds.buttonCancelRemoveGuest
        // Each lookup runs only if the previous view was found, and missingId is updated just
        // before it, so on failure missingId names the first absent view; for example, a missing
        // textViewEmail leaves missingId at ViewIds.textViewEmail.
        val buttonCancelRemoveGuest = ViewBindings.findChildViewById<View>(view, missingId) as Button?
        if (buttonCancelRemoveGuest != null) {
            val root = view as NestedScrollView
            missingId = ViewIds.itemContainer
            // The item container and the email label are only checked for presence; they are not
            // passed into the binding.
            if (ViewBindings.findChildViewById<View>(view, missingId) as ConstraintLayout? != null) {
                missingId = ViewIds.textViewEmail
                val textViewEmail = ViewBindings.findChildViewById<View>(view, missingId) as TextView?
                if (textViewEmail != null) {
                    missingId = ViewIds.textViewEmailLabel
                    if (ViewBindings.findChildViewById<View>(view, missingId) as TextView? != null) {
                        missingId = ViewIds.textViewFullName
                        val textViewFullName = ViewBindings.findChildViewById<View>(view, missingId) as TextView?
                        if (textViewFullName != null) {
                            binding = GuestDetailsFragmentBinding(root, buttonCancelRemoveGuest, textViewEmail, textViewFullName)
                            return root
                        }
                    }
                }
            }
        }
        // Reached when any required lookup returns null; getResourceName turns the failing id into
        // a readable name for the exception message.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Without the invitation argument the method returns early, leaving the views unfilled and
        // the button in its layout state.
        val invitation = arguments?.getParcelableCompat("ARG_GUEST_DETAILS", InvitationDetails::class.java)
            ?: return

        with(binding!!) {
            textViewFullName.text = invitation.fullName
            // A null, empty or whitespace-only email is shown as "-".
            textViewEmail.text = invitation.emailAddress.takeIf { !it.isNullOrBlank() } ?: "-"

            // Bundle.getLong returns 0 for a missing key, so -1 is used only when there are no
            // arguments at all.
            val eventId = arguments?.getLong("ARG_EVENT_ID") ?: -1L
            // A missing event type falls back to PAST, which hides the remove button.
            val eventType = arguments?.getSerializableCompat("ARG_EVENT_TYPE", EventType::class.java) ?: EventType.PAST

            if (eventType == EventType.UPCOMING) {
                buttonRemoveGuest.setOnClickListener(
                    RemoveGuestClickListener(this@GuestDetailsFragment, eventId, invitation)
                )
                buttonRemoveGuest.visibility = View.VISIBLE
            } else {
                buttonRemoveGuest.visibility = View.GONE
            }
        }
    }

    /**
     * The safe cast yields null when the fragment is detached or hosted by another activity type.
     */
    override fun getMainActivity(): MainActivity? {
        return activity as? MainActivity
    }
}
