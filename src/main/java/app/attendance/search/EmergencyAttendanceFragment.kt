/*
 * Shows an emergency broadcast's building name, title and message from the fragment arguments, and
 * offers two buttons whose click handlers receive this fragment. onCreate blocks back navigation
 * with a toast, reads the arguments, and closes the screen when no broadcast type is supplied;
 * onViewCreated fills the views only when that type was set. While resumed, a listener registered
 * with the main activity closes the screen if a broadcast with another id arrives and this
 * fragment is first in the fragment list. sendAcknowledgement submits a request on the view
 * model's IO dispatcher and routes the resulting LiveData to a state handler observed on the view
 * lifecycle.
 */
package app.attendance.search

import android.content.SharedPreferences
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.viewModels
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import res.StringResIds
import app.shared2.EmergencyBroadcastListener
import app.obtavo.coroutines.SubmitAcknowledgement
import app.util.DispatcherProvider
import app.util.getSerializableCompat
import com.jalletia.common.model.Resource
import com.jalletia.one.auth.viewmodel.AuthViewModel
import com.jalletia.one.config.viewmodel.ConfigViewModel
import com.jalletia.one.obtavo.constants.EbBroadcastType
import com.jalletia.one.obtavo.model.EbAcknowledgementRequest
import com.jalletia.one.obtavo.model.RtdbEmergencyBroadcast
import com.jalletia.one.obtavo.viewmodel.ObtaVoViewModel
import com.jalletia.one.profile.viewmodel.UserProfileViewModel
import com.jalletia.one.view.activity.ActivityLogMessage
import com.jalletia.one.view.activity.LazyLogMessage
import com.jalletia.one.view.activity.MainActivity
import com.jalletia.one.view.activity.ViewLogMessage
import kotlinx.coroutines.launch
import rx.LazyFactory
import ui.binding.FmEbAttendanceFragmentBinding

class EmergencyAttendanceFragment : HiltScreenFragmentBase() {

    /**
     * Created once through LazyFactory; every send call in this fragment goes through this single
     * instance.
     */
    private val eventChannel = LazyFactory.create(NoOpSupplier())
    /**
     * Assigned in onCreateView and dereferenced with !! in onViewCreated, so onCreateView must run
     * first.
     */
    private var binding: FmEbAttendanceFragmentBinding? = null

    // Store fragment arguments
    lateinit var broadcastBuildingName: String
    /**
     * Set only when a type argument is present; reading this or broadcastMessage otherwise throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var broadcastTitle: String
    private lateinit var broadcastMessage: String
    lateinit var landlordCentreCode: String
    lateinit var officeCentreCode: String
    /**
     * Whether this is initialized is the flag onViewCreated checks before filling any view.
     */
    private lateinit var broadcastType: EbBroadcastType
    /**
     * Stays 0 when the argument is missing; the listener then treats any broadcast with a nonzero
     * id, such as 42, as a different one.
     */
    var broadcastId = 0L

    private val authViewModel: AuthViewModel by viewModels()
    val configViewModel: ConfigViewModel by viewModels()
    private val obtaVoViewModel: ObtaVoViewModel by viewModels()
    val userProfileViewModel: UserProfileViewModel by viewModels()
    lateinit var sessionStore: DispatcherProvider
    lateinit var sharedPrefs: SharedPreferences

    /**
     * Defaults to false, so closeScreen calls observeUiState if onConfigureTitleBar never ran.
     */
    var hasActionBar = false

    private val broadcastListener = object : EmergencyBroadcastListener {
        override fun onEmergencyBroadcast(broadcast: RtdbEmergencyBroadcast) {
            // Only close if a different broadcast occurred
            if (broadcast is RtdbEmergencyBroadcast.BroadcastInfo && broadcast.id != broadcastId) {
                // The first fragment in the manager's list is taken as the top screen; with no
                // activity or no fragments this is null, the comparison fails and nothing closes.
                val fragment = getMainActivity()?.supportFragmentManager?.fragments?.firstOrNull()
                eventChannel.send(ViewLogMessage(fragment, 1))
                eventChannel.send(LazyLogMessage(this@EmergencyAttendanceFragment, 2))
                // Close only when this fragment is the top screen
                if (fragment == this@EmergencyAttendanceFragment) {
                    closeScreen()
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = FmEbAttendanceFragmentBinding.inflate(inflater, container, false)
        this.binding = binding

        binding.buttonAbsent.setOnClickListener(DismissClickListener(this))
        binding.buttonPresent.setOnClickListener(FloorPlanClickHandler(this, 0))
        return binding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Set before super.onCreate, so the flag already reads true while the base class's
        // onCreate runs.
        isActive = true
        super.onCreate(savedInstanceState)
        // Intercept back button
        val player = getMainActivity()?.onBackPressedDispatcher
        // Registered with this fragment as lifecycle owner, so the callback is active only while
        // the fragment is started and is removed when it is destroyed; being enabled, it consumes
        // every back press in that time.
        player?.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // Prevent user from going back.
                eventChannel.send { "handleOnBackPressed: attendance not confirmed yet" }
                Toast.makeText(requireContext(), StringResIds.please_confirm_your_attendance, Toast.LENGTH_SHORT).show()
            }
        })

        // Retrieve fragment arguments
        broadcastId = arguments?.getLong(ARG_BROADCAST_ID) ?: 0L
        broadcastBuildingName = arguments?.getString(ARG_BROADCAST_BUILDING) ?: ""
        landlordCentreCode = arguments?.getString(ARG_LANDLORD_CENTRE_CODE) ?: ""
        officeCentreCode = arguments?.getString(ARG_OFFICE_CENTRE_CODE) ?: ""
        // Without a type the screen closes itself and returns, leaving broadcastType,
        // broadcastTitle and broadcastMessage unset (onViewCreated then fills no view). The close
        // is posted: the fragment manager is still adding this screen.
        val type = arguments?.getSerializableCompat(ARG_BROADCAST_TYPE, EbBroadcastType::class.java)
        if (type == null) {
            val fragment = getMainActivity()?.supportFragmentManager?.fragments?.firstOrNull()
            eventChannel.send(ActivityLogMessage(fragment, 1))
            eventChannel.send(MultiActionSupplier(this, 0))
            // When this fragment is not first in the list it stays open, with its views left
            // unfilled.
            if (fragment == this) {
                Handler(Looper.getMainLooper()).post { closeScreen() }
            }
            return
        }
        broadcastType = type
        broadcastTitle = arguments?.getString(ARG_BROADCAST_TITLE) ?: ""
        broadcastMessage = arguments?.getString(ARG_BROADCAST_MESSAGE) ?: ""
    }

    override fun onConfigureTitleBar() {
        // Captured before the other title-bar calls and read later by closeScreen to pick how to
        // restore the activity.
        hasActionBar = getMainActivity()?.supportActionBar?.isShowing == true
        getMainActivity()?.apply {
            updateState()
            setSubtitle(getString(StringResIds.evacuation_attendance))
            setDrawableAsync(null)
            setDrawable(null)
            setRightText(null)
            setRightIcon(null)
        }
    }

    override fun onConfigureBottomBar() {
        getMainActivity()?.bindViewModels()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs before the type check, so the loading indicator is hidden even on the early-return
        // path.
        getMainActivity()?.hideLoading(1)
        if (!::broadcastType.isInitialized) return

        binding!!.apply {
            textViewBuildingName.text = broadcastBuildingName
            textViewTitle.text = broadcastTitle
            textViewMessage.text = broadcastMessage
            // Only EVACUATE_BUILDING gets the evacuated label; every other type shows the
            // gathering-point text.
            buttonPresent.text = when (broadcastType) {
                EbBroadcastType.EVACUATE_BUILDING -> getString(StringResIds.i_have_evacuated_the_building)
                else -> getString(StringResIds.im_at_the_gathering_point)
            }
        }
    }

    override fun onPause() {
        getMainActivity()?.apply {
            // Paired with the add in onResume, so broadcasts can close this screen only while it
            // is resumed.
            removeEbInfoListener(broadcastListener)
        }
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        getMainActivity()?.apply {
            addEbInfoListener(broadcastListener)
        }
        getMainActivity()?.hideLoading(3)
    }

    override fun onDestroy() {
        isActive = false
        super.onDestroy()
    }

    /**
     * A missing account or an id below 1, such as 0, shows the invalid-account dialog and sends
     * nothing; status is passed unchanged into the request.
     */
    fun sendAcknowledgement(status: Byte) {
        val account = userProfileViewModel.repository.getAccountInfo()
        val accountId = account?.id ?: 0L
        if (accountId < 1L) {
            getMainActivity()?.showInvalidAccountDialog()
            return
        }

        // Copied into a local so the coroutine uses the id as it was when this method was called.
        val broadcastId = broadcastId
        val acknowledgementRequest = EbAcknowledgementRequest(authViewModel.repository.getUserId(), status, accountId, null)
        val liveData = MutableLiveData<Resource<Unit>>()
        // Launched in the view model's scope, so the submission is not tied to this fragment's
        // view; its outcome is reported only through liveData.
        obtaVoViewModel.viewModelScope.launch(obtaVoViewModel.dispatchers.io) {
            SubmitAcknowledgement(liveData, obtaVoViewModel, acknowledgementRequest.staffUserId, broadcastId, acknowledgementRequest)()
        }
        val stateHandler = AttendanceStateHandler(this, accountId)
        // When no view lifecycle owner exists at this moment, the request is still submitted but
        // no observer is attached, so its result reaches no handler.
        val owner = viewLifecycleOwnerLiveData.value
        if (owner != null) {
            liveData.observe(owner) { stateHandler(it) }
        }
    }

    /**
     * Returns null when the host is another activity; every call site uses a safe call, so those
     * steps are then skipped.
     */
    override fun getMainActivity(): MainActivity? = activity as? MainActivity

    fun closeScreen() {
        // Chooses between the two restore calls according to the action-bar visibility recorded in
        // onConfigureTitleBar.
        if (hasActionBar) {
            getMainActivity()?.updateState()
        } else {
            getMainActivity()?.observeUiState()
        }
        getMainActivity()?.matchesFragment(null)
    }

    companion object {
        /**
         * Exposed to Java as a static field and shared by every instance: it is set true in any
         * instance's onCreate and false in any instance's onDestroy.
         */
        @JvmField
        var isActive = false

        /**
         * Bundle keys read in onCreate; whoever builds this fragment's arguments must use the same
         * keys.
         */
        private const val ARG_BROADCAST_ID = "ARG_BROADCAST_ID"
        private const val ARG_BROADCAST_BUILDING = "ARG_BROADCAST_BUILDING"
        private const val ARG_LANDLORD_CENTRE_CODE = "ARG_LANDLORD_CENTRE_CODE"
        private const val ARG_OFFICE_CENTRE_CODE = "ARG_OFFICE_CENTRE_CODE"
        private const val ARG_BROADCAST_TYPE = "ARG_BROADCAST_TYPE"
        private const val ARG_BROADCAST_TITLE = "ARG_BROADCAST_TITLE"
        private const val ARG_BROADCAST_MESSAGE = "ARG_BROADCAST_MESSAGE"
    }
}
