/*
 * Shows a bottom-sheet dialog with card details: endpoint identifiers, an SDK version line and the
 * first-run install date and time. onCreateView inflates the layout and checks that each expected
 * child view exists. If one is missing, it fails at once with that view's resource name; otherwise
 * it builds the binding. onViewCreated then fills the binding from several sources: endpoint info
 * read on the view model's io dispatcher and delivered through a LiveData observer, a keys
 * LiveData that refreshes the version text, and install date and time kept in SharedPreferences.
 * Every view update goes through binding, so onCreateView must have set it before onViewCreated
 * runs.
 */
package app.dialogs

import android.app.Dialog
import android.content.SharedPreferences
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.edit
import androidx.fragment.app.viewModels
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import binding.CardDetailsBinding
import com.jalletia.one.mobileaccess.model.EndpointInfo
import com.jalletia.one.mobileaccess.viewmodel.MobileAccessViewModel
import com.selbevia.origo.api.d_2
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import res.R
import app.security.crypto.DateFormatter
import view.ViewLookup
import java.util.Date
import java.util.Locale

@AndroidEntryPoint
class CardDetailsDialogFragment : HiltBottomSheetGamma() {

    @Inject
    lateinit var sharedPreferences: SharedPreferences

    private val viewModel: MobileAccessViewModel by viewModels()

    /**
     * Null until onCreateView has found every required view; the observers and the coroutine in
     * onViewCreated dereference it with !!.
     */
    var binding: CardDetailsBinding? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // The listener is attached before the dialog is returned, so it is in place for the first
        // show; it is constructed with this fragment.
        dialog.setOnShowListener(SheetExpandListener(this))
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.card_details_fragment, container, false)
        // Id of the view being looked up, reported if it is missing from the layout
        var missingId = R.id.buttonLearnMore
        // A missing view returns from this labeled block early, leaving missingId holding the id
        // that failed, which the throw below reports. For that reason missingId is reassigned
        // before each lookup, not after it.
        run bind@{
            val buttonLearnMore = ViewLookup.findChildViewById(missingId, view) as Button? ?: return@bind
            missingId = R.id.fragmentContent
            val fragmentContent = ViewLookup.findChildViewById(missingId, view) as ConstraintLayout? ?: return@bind
            missingId = R.id.frameLayout
            // Lookups without a val only check that the view is present; those views are not kept
            // in the binding.
            ViewLookup.findChildViewById(missingId, view) as FrameLayout? ?: return@bind
            missingId = R.id.imageViewJalletia
            ViewLookup.findChildViewById(missingId, view) as ImageView? ?: return@bind
            missingId = R.id.imageViewSeos
            ViewLookup.findChildViewById(missingId, view) as ImageView? ?: return@bind
            missingId = R.id.textViewAppInstalledLabel
            ViewLookup.findChildViewById(missingId, view) as TextView? ?: return@bind
            missingId = R.id.textViewCardNumber
            val textViewCardNumber = ViewLookup.findChildViewById(missingId, view) as TextView? ?: return@bind
            missingId = R.id.textViewCardNumberLabel
            ViewLookup.findChildViewById(missingId, view) as TextView? ?: return@bind
            missingId = R.id.textViewClose
            val textViewClose = ViewLookup.findChildViewById(missingId, view) as TextView? ?: return@bind
            missingId = R.id.textViewInstallDate
            val textViewInstallDate = ViewLookup.findChildViewById(missingId, view) as TextView? ?: return@bind
            missingId = R.id.textViewInstallTime
            val textViewInstallTime = ViewLookup.findChildViewById(missingId, view) as TextView? ?: return@bind
            missingId = R.id.textViewInstructionHeader
            ViewLookup.findChildViewById(missingId, view) as TextView? ?: return@bind
            missingId = R.id.textViewInstructions
            ViewLookup.findChildViewById(missingId, view) as TextView? ?: return@bind
            missingId = R.id.textViewSdkVersion
            val textViewSdkVersion = ViewLookup.findChildViewById(missingId, view) as TextView? ?: return@bind
            missingId = R.id.textViewSeosId
            val textViewSeosId = ViewLookup.findChildViewById(missingId, view) as TextView? ?: return@bind
            missingId = R.id.textViewSeosIdLabel
            ViewLookup.findChildViewById(missingId, view) as TextView? ?: return@bind

            // The cast requires the layout's root to be a CoordinatorLayout; any other root throws
            // ClassCastException here.
            binding = CardDetailsBinding(
                view as CoordinatorLayout,
                buttonLearnMore,
                fragmentContent,
                textViewCardNumber,
                textViewClose,
                textViewInstallDate,
                textViewInstallTime,
                textViewSdkVersion,
                textViewSeosId
            )
            textViewClose.setOnClickListener(DialogDismissListener(this))
            binding!!.buttonLearnMore.setOnClickListener(LearnMoreClickListener(this))
            // Reached only when all sixteen lookups found their views.
            return binding!!.root
        }
        // Reached only when a lookup returned null and left the labeled block early.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val mobileAccessViewModel = viewModel
        // A fresh LiveData is made on each view creation; postValue lets the background read hand
        // its result to the main thread, where the observer runs.
        val endpointInfo = MutableLiveData<EndpointInfo>()
        // Runs in the view model's scope rather than the fragment's, so the read is not tied to
        // this view's lifetime.
        mobileAccessViewModel.viewModelScope.launch(mobileAccessViewModel.dispatchers.io) {
            endpointInfo.postValue(mobileAccessViewModel.readEndpointInfo())
        }
        val onEndpointInfo: (EndpointInfo) -> Unit = { info ->
            binding!!.run {
                textViewSeosId.text = info.seosId
                textViewCardNumber.text = info.wiegandId
            }
        }
        val endpointObserver = Observer(onEndpointInfo)
        // Observation is bound to the view lifecycle owner, so updates stop when the view is
        // destroyed; if no owner is present, the observer is never attached and the id fields are
        // not filled.
        viewLifecycleOwnerLiveData.value?.let { endpointInfo.observe(it, endpointObserver) }

        val keys = viewModel.loadKeys()
        // The emitted value is ignored; each emission only triggers a rewrite of the version text.
        val onKeys: (Any?) -> Unit = {
            binding!!.textViewSdkVersion.text = getString(R.string.hid_version_number, d_2.g().k())
        }
        val keysObserver = Observer(onKeys)
        viewLifecycleOwnerLiveData.value?.let { keys.observe(it, keysObserver) }

        val unknownString = getString(R.string.n_a)

        // Stores the install date and time on the first run and shows the stored values on every
        // later run.
        lifecycleScope.launch {
            val installDateTime = Date()
            // Falls back to the current date and time when nothing has been stored yet
            val installDate = sharedPreferences.getString("ONE_Y29tLmhhYml0YXAub25lLm9mZmljZS5sYW5kbG9yZC5LRVlfRklSU1RfUlVOX0RBVEU", null)
                ?: DateFormatter.format("dd MMM yyyy", installDateTime, Locale.US)
            // With "hh:mm a" and Locale.US, a first run at 14:05 stores "02:05 PM".
            val installTime = sharedPreferences.getString("ONE_Y29tLmhhYml0YXAub25lLm9mZmljZS5sYW5kbG9yZC5LRVlfRklSU1RfUlVOX1RJTUU", null)
                ?: DateFormatter.format("hh:mm a", installDateTime, Locale.US)
            // Writing both values back pins the first-run timestamp; on later runs, the stored
            // strings are rewritten unchanged.
            sharedPreferences.edit { putString("ONE_Y29tLmhhYml0YXAub25lLm9mZmljZS5sYW5kbG9yZC5LRVlfRklSU1RfUlVOX0RBVEU", installDate) }
            sharedPreferences.edit { putString("ONE_Y29tLmhhYml0YXAub25lLm9mZmljZS5sYW5kbG9yZC5LRVlfRklSU1RfUlVOX1RJTUU", installTime) }

            // The text is read back from preferences on the IO dispatcher and assigned after the
            // coroutine resumes on lifecycleScope's main dispatcher.
            binding!!.textViewInstallDate.text = withContext(Dispatchers.IO) {
                sharedPreferences.getString("ONE_Y29tLmhhYml0YXAub25lLm9mZmljZS5sYW5kbG9yZC5LRVlfRklSU1RfUlVOX0RBVEU", null)
            }
            binding!!.textViewInstallTime.text = withContext(Dispatchers.IO) {
                sharedPreferences.getString("ONE_Y29tLmhhYml0YXAub25lLm9mZmljZS5sYW5kbG9yZC5LRVlfRklSU1RfUlVOX1RJTUU", null)
            }
        }

        // Sets the version text right away, without waiting for the keys LiveData to emit.
        binding!!.textViewSdkVersion.text = getString(R.string.hid_version_number, d_2.g().k())

    }

}
