/*
 * Shows the AccountInfo list passed under ARG_OFFICES in a RecyclerView, and enables the link
 * button only while the clicked account has a positive id. onCreate builds the adapter.
 * onCreateView inflates the layout, checks five required children, creates the binding and wires
 * both buttons. onViewCreated then attaches the adapter and shows the cancel button. The fragment
 * is also the adapter's item click listener, so onItemClicked runs for each tapped row, and
 * LinkOfficeClickListener reads the adapter and listener fields directly to send out the choice.
 */
package app.hilt

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.button.MaterialButton
import com.jalletia.one.profile.model.AccountInfo
import com.jalletia.one.view.activity.BaseActivity
import com.jalletia.one.view.activity.MainActivity
import activities.ActivityToggleClickListener
import app.di.LayoutIds
import res.StringResIds
import app.di.ViewIds
import app.dialog.AlertDialogFragment
import app.files.FileIndex
import app.ui.list.OfficeSelectionAdapter
import app.util.getParcelableListCompat
import view.ViewFinder
import listeners.ItemClickListener
import rx.EventChannel
import rx.LazyFactory
/**
 * Sign-up screen that lets the user pick which office account to link.
 */
class OfficeSelectionFragment : HiltBaseFragment(), ItemClickListener<AccountInfo> {

    /**
     * Interface for communicating with the [OfficeSelectionFragment].
     */
    interface OfficeSelectionListener {
        /**
         * Handles selection of an office.
         * @param id the id of the selected office account
         */
        fun onOfficeSelected(id: Long?)
    }

    /**
     * Read by LinkOfficeClickListener; if it is null, the chosen id is not delivered anywhere.
     */
    var listener: OfficeSelectionListener? = null

    lateinit var helper: FileIndex

    /**
     * Null until onCreateView has found every required child; onViewCreated and onItemClicked use
     * !!, so they must not run before that.
     */
    private var binding: OfficeSelectionBinding? = null

    /**
     * Assigned in onCreate and read by LinkOfficeClickListener; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var officeSignUpAdapter: OfficeSelectionAdapter
        private set

    val lazyState: EventChannel = LazyFactory.create {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Missing arguments or a missing list give an empty list through orEmpty, so the adapter
        // starts with no rows instead of failing.
        val offices =
            arguments?.getParcelableListCompat(ARG_OFFICES, AccountInfo::class.java)
                .orEmpty()

        officeSignUpAdapter = OfficeSelectionAdapter(offices, this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val root = inflater.inflate(LayoutIds.sign_up_office_selection_fragment, container, false)
        // Required children are checked in order; the first missing id is reported
        var missingId = ViewIds.buttonCancel
        val buttonCancel = ViewFinder.findChildViewById<MaterialButton>(missingId, root)
        if (buttonCancel != null) {
            missingId = ViewIds.buttonLinkOffice
            val buttonLinkOffice = ViewFinder.findChildViewById<Button>(missingId, root)
            if (buttonLinkOffice != null) {
                // Assumes the layout's root is a ConstraintLayout; any other root type makes this
                // cast throw ClassCastException.
                val layout = root as ConstraintLayout
                missingId = ViewIds.imageViewSignUpLogo
                // The logo and label are only required to exist; neither is kept in the binding.
                if (ViewFinder.findChildViewById<ImageView>(missingId, root) != null) {
                    missingId = ViewIds.recyclerViewOffices
                    val recyclerViewOffices = ViewFinder.findChildViewById<RecyclerView>(missingId, root)
                    if (recyclerViewOffices != null) {
                        missingId = ViewIds.textViewSignUpLabel
                        if (ViewFinder.findChildViewById<TextView>(missingId, root) != null) {
                            binding = OfficeSelectionBinding(
                                layout,
                                buttonCancel,
                                buttonLinkOffice,
                                recyclerViewOffices
                            )

                            buttonCancel.setOnClickListener(
                                ActivityToggleClickListener(
                                    this,
                                    1
                                )
                            )
                            buttonLinkOffice.setOnClickListener(LinkOfficeClickListener(this))

                            return binding!!.root
                        }
                    }
                }
            }
        }
        // missingId still holds the id whose lookup failed, e.g. recyclerViewOffices when only
        // that child is absent, and getResourceName turns it into a readable name for the message.
        val missingName = root.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $missingName")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding!!) {
            recyclerViewOffices.adapter = officeSignUpAdapter
            buttonCancel.visibility = View.VISIBLE
        }
    }

    override fun getMainActivity(): BaseActivity? {
        return activity as? MainActivity
    }

    override fun onConfigureTitleBar() {
        (activity as? MainActivity)?.observeUiState()
    }

    /**
     * A null id counts as 0, so ids such as null, 0 or -5 open the error dialog and disable the
     * link button, while an id of 12 enables it.
     */
    override fun onItemClicked(position: Int, item: AccountInfo) {
        val selectedAccount = item
        val enableButton = (selectedAccount.id ?: 0L) > 0L

        if (!enableButton) {
            // The dialog is shown without returning, so the button state below is still updated.
            AlertDialogFragment.AlertDialogFactory.createWithListener(
                getString(StringResIds.error),
                getString(StringResIds.invalid_account_id),
                getString(StringResIds.ok),
                clickListener = OfficeSelectListener(this, selectedAccount)
            ).show(
                parentFragmentManager,
                "SignUpOfficeSelectionFragment.onItemClicked"
            )
        }

        binding!!.buttonLinkOffice.isEnabled = enableButton
    }

    private companion object {
        private const val ARG_OFFICES = "ARG_OFFICES"
    }
}
