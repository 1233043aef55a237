/*
 * Loads one booking by the id in its arguments and offers its actions: QR code, guests, smart
 * devices, payment, invoice, cancellation, check-in and sharing. onCreate reads the id and payment
 * flag and installs back handling, and onCreateView builds the binding by looking up each required
 * view. onResume waits 500 ms and then calls observeBooking, which starts a load in the view model
 * and a poll job. Results arrive as LiveData observed with the view lifecycle owner, so a call
 * made while no view exists still loads but delivers nothing. The device list comes from a
 * repository flow collected under refreshJob, which onPause cancels along with resumeJob.
 */
package app.booking.ui

import android.content.SharedPreferences
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.Space
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.constraintlayout.helper.widget.Flow
import androidx.constraintlayout.widget.Barrier
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.core.content.edit
import androidx.core.os.bundleOf
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewbinding.ViewBindings
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.jalletia.one.event.constants.EventType
import com.jalletia.one.event.model.InvitationDetails
import com.jalletia.one.facility.constants.SmartDeviceStatus
import com.jalletia.one.facility.model.BookingDetailsResponse
import com.jalletia.one.facility.model.SmartDevice
import com.jalletia.one.facility.model.SmartDeviceCommandData
import com.jalletia.one.facility.model.SmartDeviceListInfo
import com.jalletia.one.facility.viewmodel.BookingDetailsLoader
import com.jalletia.one.facility.viewmodel.FacilityViewModel
import com.jalletia.one.facility.viewmodel.QrCodeLoader
import com.jalletia.one.view.activity.MainActivity
import app.ui.list.SmartDeviceAdapter
import booking.SmartControls
import com.jalletia.common.model.Resource
import com.jalletia.one.facility.model.QrCode
import com.jalletia.one.viewxt.registerBarcodeScanner
import app.R
import app.cyneza.ui2.GuestDetailsFragment
import listeners.ItemClickListener
import app.ui.FragmentStateObserver
import app.ui.ResourceLogSupplier
import com.jalletia.one.viewxt.ScanResult2
import app.util.DispatcherProvider
import drawable.DrawableLoader
import rx.LazyFactory
import ui.binding.BookingDetailsBinding
import javax.inject.Inject
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.Job
import com.jalletia.one.facility.viewmodel.LoadBookingDetailsByIdJob
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import androidx.recyclerview.widget.DividerItemDecoration

class BookingDetailsFragment : HiltFragmentBaseM() {

    @Inject
    lateinit var dispatchers: DispatcherProvider

    @Inject
    lateinit var sharedPreferences: SharedPreferences

    /**
     * Non-null only from onCreateView until onDestroyView. deviceToggleListener dereferences it
     * with !!, so a toggle that arrives outside that span throws.
     */
    var binding: BookingDetailsBinding? = null

    /**
     * onPause cancels it and sets it back to null.
     */
    var resumeJob: CompletableJob? = null
    /**
     * The SupervisorJob of the current device-list collection. loadSmartDevices replaces it, and
     * cancelRefreshJob and onPause cancel it and clear it.
     */
    var refreshJob: CompletableJob? = null

    /**
     * Stays 0 when the fragment has no arguments or lacks the key. Every load below (booking, QR
     * code, payment, devices) uses this id.
     */
    var bookingId: Long = 0L
    /**
     * loadSmartDevices reads it and does nothing while it is null.
     */
    var bookingDetails: BookingDetailsResponse? = null
    /**
     * The text the right title-bar button shares. It may be null.
     */
    var checkInCode: String? = null

    /** What "share" sends: the event's share link, as ShareInvitationDialogListener shares it. */
    val shareMessage: String? get() = checkInCode
    /**
     * makePaymentArg keeps the argument as given. makePaymentMode starts equal to it and decides
     * where the back press returns.
     */
    var makePaymentArg = false
    var makePaymentMode = false
    var dataLoaded = false
    var qrSize = 0
    /**
     * Starts as PAST. It is passed to GuestDetailsFragment and GuestListFragment as
     * ARG_EVENT_TYPE, with the value current at click time.
     */
    var eventType: EventType = EventType.PAST
    /**
     * Every log event in this class and in CheckInSuspend is posted here.
     */
    val eventBus = LazyFactory.create(LoggerNameProvider(1))

    /**
     * Scoped to this fragment, so its viewModelScope lives until the fragment is finally
     * destroyed, not just its view.
     */
    val viewModel: FacilityViewModel by viewModels()

    /**
     * Only a QrCode result with non-null contents starts a check-in, and every other result is
     * ignored. The check-in runs in lifecycleScope, not in the view's scope.
     */
    val inviteLauncher = registerBarcodeScanner { result ->
        (result as? ScanResult2.QrCode)?.contents?.let { code ->
            lifecycleScope.launch { CheckInSuspend(this@BookingDetailsFragment, code).invoke(this) }
        }
    }

    /**
     * The item pairs the event id (first) with the invitation details (second).
     */
    val inviteClickListener = object : ItemClickListener<Pair<Long, InvitationDetails>> {
        override fun onItemClicked(
            position: Int,
            item: Pair<Long, InvitationDetails>
        ) {
            // The click is logged before the activity check, so it is logged even when the host is
            // not a MainActivity, in which case nothing opens.
            eventBus.post(InviteClickLog(position, item))
            val mainActivity = getMainActivity()
            if (mainActivity != null) {
                val invitationDetails = item.second
                val eventId = item.first
                val type = eventType
                val fragment: Fragment = GuestDetailsFragment()
                // These three keys are what GuestDetailsFragment receives. eventType is read here,
                // at click time, not when the listener is created.
                fragment.arguments = bundleOf(
                    "ARG_GUEST_DETAILS" to invitationDetails,
                    "ARG_EVENT_ID" to eventId,
                    "ARG_EVENT_TYPE" to type
                )
                mainActivity.navigateTo(fragment)
            }
        }
    }
    /**
     * Opens the light controls for the tapped device. When the host is not a MainActivity it only
     * logs.
     */
    val deviceClickListener = object : SmartControls.DeviceClickListener {
        override fun onItemClicked(
            position: Int,
            item: SmartDevice
        ) {
            eventBus.post(SmartControlItemClickLog(position, item))
            val mainActivity = getMainActivity()
            if (mainActivity != null) {
                val fragment: Fragment = SmartControlsLightFragment()
                fragment.arguments = bundleOf("ARG_SMART_DEVICE" to item)
                mainActivity.navigateTo(fragment)
            }
        }
    }
    /**
     * Sends the opposite of the device's current state. Only ON counts as on, so OFF, any other
     * status, or a null dataObject all send ON.
     */
    val deviceToggleListener = object : SmartControls.DeviceToggleListener {
        override fun onItemClicked(
            position: Int,
            item: SmartDevice
        ) {
            eventBus.post(SmartControlSwitchClickLog(position, item))
            // The cast requires the SmartDeviceAdapter that loadSmartDevices installs. Before one
            // is set the cast throws, and after onDestroyView the !! throws.
            val adapter = binding!!.recyclerViewControls.adapter as SmartDeviceAdapter
            val isOn = item.dataObject?.deviceStatusObject == SmartDeviceStatus.ON
            // Example: status ON gives isOn = true and a command carrying OFF.stringValue. A
            // device with no dataObject gives isOn = false and a command carrying ON.stringValue.
            val command = if (isOn) {
                SmartDeviceCommandData(SmartDeviceStatus.OFF.stringValue)
            } else {
                SmartDeviceCommandData(SmartDeviceStatus.ON.stringValue)
            }
            // Each toggle gets its own LiveData and its own observer.
            val liveData = viewModel.sendDeviceCommand(item.deviceId, command)
            // The observer is given the adapter, the row position and the state from before the
            // toggle.
            val observer = ResourceStateHandler(this@BookingDetailsFragment, adapter, position, isOn)
            // If no view lifecycle owner exists at this moment, the returned LiveData gets no
            // observer.
            viewLifecycleOwnerLiveData.value?.let { liveData.observe(it, observer) }
        }
    }

    /**
     * Does nothing when the host is not a MainActivity.
     */
    override fun onConfigureTitleBar() {
        val mainActivity = getMainActivity()
        if (mainActivity != null) {
            mainActivity.updateState()
            mainActivity.setTitleText(null)
            mainActivity.setLeftButtonVisible(true)
            mainActivity.setTextAsync(null)
            mainActivity.setDrawableAsync(
                DrawableLoader.load(requireContext(), R.drawable.ic_topbar_system_chevron_left)
            )
            // The back arrow goes through the dispatcher, so it runs the same callback onCreate
            // registers and follows the same makePaymentMode rule as the system back.
            mainActivity.setLeftButtonClickListener { mainActivity.onBackPressedDispatcher.onBackPressed() }
            mainActivity.setRightButtonVisible(true)
            mainActivity.setRightText(null)
            mainActivity.setRightButtonClickListener {
                // Shares checkInCode as read at click time, which can be null.
                mainActivity.shareText(checkInCode, getString(R.string.share_invitation))
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The dimension resource is read as whole pixels, so the QR pixel size is fixed once per
        // fragment instance and a later configuration change inside the same instance does not
        // recompute it.
        qrSize = resources.getDimensionPixelSize(R.dimen.qr_size)
        // Bundle.getLong returns 0 for a missing key, and the elvis covers absent arguments. Both
        // cases leave bookingId at 0.
        bookingId = arguments?.getLong("ARG_BOOKING_ID") ?: 0L
        // The comparison with true turns absent arguments or a missing key into false.
        val makePayment = arguments?.getBoolean("ARG_MAKE_PAYMENT") == true
        makePaymentArg = makePayment
        // The core-ktx edit block applies the change asynchronously by default. The flag is
        // written on every onCreate, including after a restore.
        sharedPreferences.edit() {
            putBoolean("bdf_mp", makePayment)
        }
        makePaymentMode = makePaymentArg
        // Registered with the fragment as lifecycle owner, so it is active only while the fragment
        // is started and is removed when the fragment is destroyed. Without a MainActivity no
        // callback is added and the default back behaviour applies.
        getMainActivity()?.onBackPressedDispatcher?.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                eventBus.post(BackPressLog(1))
                // In payment mode, back returns to BookingListFragment3. Otherwise navigateBackTo
                // receives null.
                if (makePaymentMode) {
                    getMainActivity()?.navigateBackTo(BookingListFragment3::class.java)
                } else {
                    getMainActivity()?.navigateBackTo(null)
                }
            }
        })
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated with attachToRoot false, because the view is returned to the framework and not
        // added here.
        val view = inflater.inflate(R.layout.booking_details_fragment, container, false)
        // Every view of the layout must be present; the id of the first missing one is reported
        var id = R.id.barrierDate
        // Views such as barrierDate, flowHeader and the divider frames are only checked for
        // presence and are not kept.
        val bind = run lookup@{
            if (ViewBindings.findChildViewById<Barrier>(view, id) == null) return@lookup null
            id = R.id.buttonCancel
            val buttonCancel = ViewBindings.findChildViewById<Button>(view, id) ?: return@lookup null
            id = R.id.buttonCheckIn
            val buttonCheckIn = ViewBindings.findChildViewById<Button>(view, id) ?: return@lookup null
            id = R.id.buttonPayment
            val buttonPayment = ViewBindings.findChildViewById<Button>(view, id) ?: return@lookup null
            id = R.id.buttonRefreshQr
            val buttonRefreshQr = ViewBindings.findChildViewById<MaterialButton>(view, id) ?: return@lookup null
            id = R.id.buttonView
            val buttonView = ViewBindings.findChildViewById<Button>(view, id) ?: return@lookup null
            id = R.id.contentPlaceholder
            val contentPlaceholder = ViewBindings.findChildViewById<ShimmerFrameLayout>(view, id) ?: return@lookup null
            id = R.id.flowHeader
            if (ViewBindings.findChildViewById<Flow>(view, id) == null) return@lookup null
            id = R.id.flowQr
            val flowQr = ViewBindings.findChildViewById<Flow>(view, id) ?: return@lookup null
            id = R.id.fragmentContent
            if (ViewBindings.findChildViewById<NestedScrollView>(view, id) == null) return@lookup null
            id = R.id.frameLayoutDividerBottom
            if (ViewBindings.findChildViewById<FrameLayout>(view, id) == null) return@lookup null
            id = R.id.frameLayoutDividerControls
            if (ViewBindings.findChildViewById<FrameLayout>(view, id) == null) return@lookup null
            id = R.id.frameLayoutDividerDetails
            if (ViewBindings.findChildViewById<FrameLayout>(view, id) == null) return@lookup null
            id = R.id.frameLayoutDividerHostDetails
            if (ViewBindings.findChildViewById<FrameLayout>(view, id) == null) return@lookup null
            id = R.id.frameLayoutDividerPayment
            if (ViewBindings.findChildViewById<FrameLayout>(view, id) == null) return@lookup null
            id = R.id.groupControls
            val groupControls = ViewBindings.findChildViewById<Group>(view, id) ?: return@lookup null
            id = R.id.groupOneTime
            val groupOneTime = ViewBindings.findChildViewById<Group>(view, id) ?: return@lookup null
            id = R.id.groupPayment
            val groupPayment = ViewBindings.findChildViewById<Group>(view, id) ?: return@lookup null
            id = R.id.groupQrAvailable
            val groupQrAvailable = ViewBindings.findChildViewById<Group>(view, id) ?: return@lookup null
            id = R.id.groupQrNotAvailable
            val groupQrNotAvailable = ViewBindings.findChildViewById<Group>(view, id) ?: return@lookup null
            id = R.id.groupRecurring
            val groupRecurring = ViewBindings.findChildViewById<Group>(view, id) ?: return@lookup null
            id = R.id.groupUpcoming
            val groupUpcoming = ViewBindings.findChildViewById<Group>(view, id) ?: return@lookup null
            id = R.id.imageViewEdit
            val imageViewEdit = ViewBindings.findChildViewById<ImageView>(view, id) ?: return@lookup null
            id = R.id.imageViewQrCode
            val imageViewQrCode = ViewBindings.findChildViewById<ImageView>(view, id) ?: return@lookup null
            id = R.id.itemContainer
            val itemContainer = ViewBindings.findChildViewById<ConstraintLayout>(view, id) ?: return@lookup null
            id = R.id.qrCodePlaceholder
            val qrCodePlaceholder = ViewBindings.findChildViewById<ShimmerFrameLayout>(view, id) ?: return@lookup null
            id = R.id.recyclerViewControls
            val recyclerViewControls = ViewBindings.findChildViewById<RecyclerView>(view, id) ?: return@lookup null
            id = R.id.recyclerViewGuests
            val recyclerViewGuests = ViewBindings.findChildViewById<RecyclerView>(view, id) ?: return@lookup null
            id = R.id.spaceBottom
            if (ViewBindings.findChildViewById<Space>(view, id) == null) return@lookup null
            // The layout root itself must be a SwipeRefreshLayout. If it is not, this cast throws
            // ClassCastException instead of the missing-view exception.
            val refreshLayout = view as SwipeRefreshLayout
            id = R.id.textInputEditEquipment
            val textInputEditEquipment = ViewBindings.findChildViewById<TextInputEditText>(view, id) ?: return@lookup null
            id = R.id.textInputEditHostApprovedBy
            val textInputEditHostApprovedBy = ViewBindings.findChildViewById<TextInputEditText>(view, id) ?: return@lookup null
            id = R.id.textInputEditHostBookedBy
            val textInputEditHostBookedBy = ViewBindings.findChildViewById<TextInputEditText>(view, id) ?: return@lookup null
            id = R.id.textInputEditHostCanceledBy
            val textInputEditHostCanceledBy = ViewBindings.findChildViewById<TextInputEditText>(view, id) ?: return@lookup null
            id = R.id.textInputEditHostCancellationReason
            val textInputEditHostCancellationReason = ViewBindings.findChildViewById<TextInputEditText>(view, id) ?: return@lookup null
            id = R.id.textInputEditHostContact
            val textInputEditHostContact = ViewBindings.findChildViewById<TextInputEditText>(view, id) ?: return@lookup null
            id = R.id.textInputEditHostEmail
            val textInputEditHostEmail = ViewBindings.findChildViewById<TextInputEditText>(view, id) ?: return@lookup null
            id = R.id.textInputEditHostName
            val textInputEditHostName = ViewBindings.findChildViewById<TextInputEditText>(view, id) ?: return@lookup null
            id = R.id.textInputEditHostRejectedBy
            val textInputEditHostRejectedBy = ViewBindings.findChildViewById<TextInputEditText>(view, id) ?: return@lookup null
            id = R.id.textInputEditHostRejectionReason
            val textInputEditHostRejectionReason = ViewBindings.findChildViewById<TextInputEditText>(view, id) ?: return@lookup null
            id = R.id.textInputEditOneTimeDate
            val textInputEditOneTimeDate = ViewBindings.findChildViewById<TextInputEditText>(view, id) ?: return@lookup null
            id = R.id.textInputEditRecurrenceFreq
            val textInputEditRecurrenceFreq = ViewBindings.findChildViewById<TextInputEditText>(view, id) ?: return@lookup null
            id = R.id.textInputEditRecurrencePeriod
            val textInputEditRecurrencePeriod = ViewBindings.findChildViewById<TextInputEditText>(view, id) ?: return@lookup null
            id = R.id.textInputEditTimeSlot
            val textInputEditTimeSlot = ViewBindings.findChildViewById<TextInputEditText>(view, id) ?: return@lookup null
            id = R.id.textInputEditVenue
            val textInputEditVenue = ViewBindings.findChildViewById<TextInputEditText>(view, id) ?: return@lookup null
            id = R.id.textInputLayoutEquipment
            if (ViewBindings.findChildViewById<TextInputLayout>(view, id) == null) return@lookup null
            id = R.id.textInputLayoutHostApprovedBy
            val textInputLayoutHostApprovedBy = ViewBindings.findChildViewById<TextInputLayout>(view, id) ?: return@lookup null
            id = R.id.textInputLayoutHostBookedBy
            val textInputLayoutHostBookedBy = ViewBindings.findChildViewById<TextInputLayout>(view, id) ?: return@lookup null
            id = R.id.textInputLayoutHostCanceledBy
            val textInputLayoutHostCanceledBy = ViewBindings.findChildViewById<TextInputLayout>(view, id) ?: return@lookup null
            id = R.id.textInputLayoutHostCancellationReason
            val textInputLayoutHostCancellationReason = ViewBindings.findChildViewById<TextInputLayout>(view, id) ?: return@lookup null
            id = R.id.textInputLayoutHostContact
            if (ViewBindings.findChildViewById<TextInputLayout>(view, id) == null) return@lookup null
            id = R.id.textInputLayoutHostEmail
            if (ViewBindings.findChildViewById<TextInputLayout>(view, id) == null) return@lookup null
            id = R.id.textInputLayoutHostName
            if (ViewBindings.findChildViewById<TextInputLayout>(view, id) == null) return@lookup null
            id = R.id.textInputLayoutHostRejectedBy
            val textInputLayoutHostRejectedBy = ViewBindings.findChildViewById<TextInputLayout>(view, id) ?: return@lookup null
            id = R.id.textInputLayoutHostRejectionReason
            val textInputLayoutHostRejectionReason = ViewBindings.findChildViewById<TextInputLayout>(view, id) ?: return@lookup null
            id = R.id.textInputLayoutOneTimeDate
            if (ViewBindings.findChildViewById<TextInputLayout>(view, id) == null) return@lookup null
            id = R.id.textInputLayoutRecurrenceFreq
            if (ViewBindings.findChildViewById<TextInputLayout>(view, id) == null) return@lookup null
            id = R.id.textInputLayoutRecurrencePeriod
            if (ViewBindings.findChildViewById<TextInputLayout>(view, id) == null) return@lookup null
            id = R.id.textInputLayoutTimeSlot
            if (ViewBindings.findChildViewById<TextInputLayout>(view, id) == null) return@lookup null
            id = R.id.textInputLayoutVenue
            if (ViewBindings.findChildViewById<TextInputLayout>(view, id) == null) return@lookup null
            id = R.id.textViewControls
            if (ViewBindings.findChildViewById<TextView>(view, id) == null) return@lookup null
            id = R.id.textViewDescription
            val textViewDescription = ViewBindings.findChildViewById<TextView>(view, id) ?: return@lookup null
            id = R.id.textViewDetails
            if (ViewBindings.findChildViewById<TextView>(view, id) == null) return@lookup null
            id = R.id.textViewGuests
            val textViewGuests = ViewBindings.findChildViewById<TextView>(view, id) ?: return@lookup null
            id = R.id.textViewHostDetails
            if (ViewBindings.findChildViewById<TextView>(view, id) == null) return@lookup null
            id = R.id.textViewPaymentDetails
            val textViewPaymentDetails = ViewBindings.findChildViewById<TextView>(view, id) ?: return@lookup null
            id = R.id.textViewPendingPayment
            val textViewPendingPayment = ViewBindings.findChildViewById<TextView>(view, id) ?: return@lookup null
            id = R.id.textViewQrIn10Mins
            if (ViewBindings.findChildViewById<TextView>(view, id) == null) return@lookup null
            id = R.id.textViewQrInfo
            val textViewQrInfo = ViewBindings.findChildViewById<TextView>(view, id) ?: return@lookup null
            id = R.id.textViewQrValidity
            val textViewQrValidity = ViewBindings.findChildViewById<TextView>(view, id) ?: return@lookup null
            id = R.id.textViewShareMessage
            val textViewShareMessage = ViewBindings.findChildViewById<TextView>(view, id) ?: return@lookup null
            id = R.id.textViewTitle
            val textViewTitle = ViewBindings.findChildViewById<TextView>(view, id) ?: return@lookup null
            id = R.id.textViewUpcoming
            if (ViewBindings.findChildViewById<TextView>(view, id) == null) return@lookup null
            id = R.id.textViewUpcomingDate
            val textViewUpcomingDate = ViewBindings.findChildViewById<TextView>(view, id) ?: return@lookup null
            id = R.id.textViewUpcomingTime
            val textViewUpcomingTime = ViewBindings.findChildViewById<TextView>(view, id) ?: return@lookup null
            id = R.id.textViewViewAll
            val textViewViewAll = ViewBindings.findChildViewById<TextView>(view, id) ?: return@lookup null
            // Arguments are positional and must match the BookingDetailsBinding constructor's
            // order. refreshLayout is passed twice, first and again after recyclerViewGuests.
            BookingDetailsBinding(
                refreshLayout, buttonCancel, buttonCheckIn, buttonPayment, buttonRefreshQr, buttonView,
                contentPlaceholder, flowQr, groupControls, groupOneTime, groupPayment, groupQrAvailable,
                groupQrNotAvailable, groupRecurring, groupUpcoming, imageViewEdit, imageViewQrCode,
                itemContainer, qrCodePlaceholder, recyclerViewControls, recyclerViewGuests, refreshLayout,
                textInputEditEquipment, textInputEditHostApprovedBy, textInputEditHostBookedBy,
                textInputEditHostCanceledBy, textInputEditHostCancellationReason, textInputEditHostContact,
                textInputEditHostEmail, textInputEditHostName, textInputEditHostRejectedBy,
                textInputEditHostRejectionReason, textInputEditOneTimeDate, textInputEditRecurrenceFreq,
                textInputEditRecurrencePeriod, textInputEditTimeSlot, textInputEditVenue,
                textInputLayoutHostApprovedBy, textInputLayoutHostBookedBy, textInputLayoutHostCanceledBy,
                textInputLayoutHostCancellationReason, textInputLayoutHostRejectedBy,
                textInputLayoutHostRejectionReason, textViewDescription, textViewGuests,
                textViewPaymentDetails, textViewPendingPayment, textViewQrInfo, textViewQrValidity,
                textViewShareMessage, textViewTitle, textViewUpcomingDate, textViewUpcomingTime,
                textViewViewAll
            )
        } ?: throw NullPointerException(
            "Missing required view with ID: " + view.resources.getResourceName(id)
        )
        // Set before the setup below, which reaches views through both bind and binding!!.
        binding = bind
        val recyclerViewGuests = bind.recyclerViewGuests
        recyclerViewGuests.layoutManager = LinearLayoutManager(recyclerViewGuests.context)
        bind.recyclerViewControls.layoutManager = LinearLayoutManager(requireContext())
        // Separates the guest rows with a transparent divider, which adds vertical spacing between
        // them.
        val divider = DividerItemDecoration(recyclerViewGuests.context, DividerItemDecoration.VERTICAL)
        // The !! throws if the drawable cannot be loaded.
        divider.setDrawable(DrawableLoader.load(requireContext(), R.drawable.transparent_divider)!!)
        recyclerViewGuests.addItemDecoration(divider)
        // Each pull to refresh calls observeBooking, which creates a new LiveData and starts
        // another poll job.
        binding!!.swipeRefresh.setOnRefreshListener { observeBooking() }
        binding!!.buttonRefreshQr.setOnClickListener(ClickForwarder(this))
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding keeps the destroyed view hierarchy from being held. After this,
        // only null-checked uses of binding are guarded.
        binding = null
    }

    override fun onPause() {
        // Device collection and resumeJob are stopped before super.onPause.
        eventBus.post(LoadingStateAction(2))
        cancelRefreshJob()
        resumeJob?.cancel()
        resumeJob = null
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // lifecycleScope is cancelled only when the fragment is destroyed, not when it pauses. A
        // pause within the 500 ms therefore does not stop this load.
        lifecycleScope.launch {
            delay(500L)
            observeBooking()
        }
    }

    /**
     * Each call creates a fresh LiveData. The load runs on the main dispatcher in viewModelScope, so
     * it outlives the view. Its result is delivered only if a view lifecycle owner existed at the
     * moment of the call.
     */
    fun observeBooking() {
        val model = viewModel
        val id = bookingId
        val liveData = MutableLiveData<Resource<BookingDetailsResponse>>()
        // BookingDetailsLoader receives the LiveData and posts the booking's result into it.
        model.viewModelScope.launch(model.dispatchers.main, block = BookingDetailsLoader(liveData, model, id))
        val observer = FragmentStateObserver(this, 1)
        viewLifecycleOwnerLiveData.value?.let { liveData.observe(it, observer) }
        // The poll job is launched right away, alongside the load, not after its result
        // arrives.
        lifecycleScope.launch { BookingDetailsPollJob(this@BookingDetailsFragment).poll() }
    }

    /**
     * Yields null when the fragment is detached or the host is another activity type, and every
     * caller here checks for that.
     */
    override fun getMainActivity(): MainActivity? = activity as? MainActivity

    /**
     * Same pattern as observeBooking: a fresh LiveData per call, loaded on main in viewModelScope,
     * and observed only when a view lifecycle owner exists.
     */
    fun observeQrCode() {
        val model = viewModel
        val id = bookingId
        val liveData = MutableLiveData<Resource<QrCode>>()
        // QrCodeLoader posts the QR code result into the LiveData created just above.
        model.viewModelScope.launch(model.dispatchers.main, block = QrCodeLoader(liveData, model, id))
        val observer = QrCodeResourceHandler(this)
        viewLifecycleOwnerLiveData.value?.let { liveData.observe(it, observer) }
    }

    fun loadSmartDevices() {
        val booking = bookingDetails
        // The attempt is logged before the null check, so a call with no booking loaded still
        // leaves a log entry.
        eventBus.post(ResourceLogSupplier(booking, 2))
        if (booking == null) return
        // The previous collection is cancelled first, so at most one device-list collection runs
        // at a time.
        cancelRefreshJob()
        // A SupervisorJob, so a failing child does not cancel the job or its other children.
        val job = SupervisorJob()
        refreshJob = job
        // Adding job to the context makes it the parent of this coroutine. Cancelling refreshJob
        // therefore stops the collection even though lifecycleScope lives on.
        lifecycleScope.launch(dispatchers.main + job) {
            eventBus.post(DeviceLoadLog(3))
            val model = viewModel
            val id = bookingId
            // The same job and the view model's scope are also handed to the repository call.
            val flow = model.repository.observeBooking(id, model.viewModelScope, job)
            eventBus.post(DeviceFlowLog(flow, 7))
            // collectLatest cancels the handling of an emission when a newer one arrives.
            flow.collectLatest { info ->
                eventBus.post(DeviceListLog(info, 9))
                // Emissions other than Success are only logged and leave the current adapter in
                // place.
                if (info is SmartDeviceListInfo.Success) {
                    val devices = info.devices
                    // Read from the booking captured when the load started, not from
                    // bookingDetails at each emission. A later check-in shows only after another
                    // loadSmartDevices call.
                    val checkedIn = booking.upcomingBookingInstance?.checkedIn == true
                    // The device poll calls this after the view is gone too; nothing is shown then.
                    binding?.recyclerViewControls?.adapter = SmartDeviceAdapter(
                        checkedIn,
                        devices,
                        deviceClickListener,
                        deviceToggleListener
                    )
                }
            }
        }
    }

    /**
     * With no job running it only logs.
     */
    fun cancelRefreshJob() {
        eventBus.post(JobCancelLog(this, 6))
        refreshJob?.cancel()
        refreshJob = null
    }

    /** The poll of the smart devices' state that the booking's renderer starts and cancels. */
    var pollingJob: Job? = null

    /** Opens the edit screen of the booking (title and description). */
    fun openBooking(booking: BookingDetailsResponse) {
        // Nothing opens when the host is not a MainActivity.
        getMainActivity()?.navigateTo(BookingEditorFragment().apply {
            arguments = bundleOf("ARG_BOOKING" to booking)
        })
    }

    /** Asks for the payment page of this booking; PaymentResourceHandler opens it in the browser. */
    fun makePayment() {
        val model = viewModel
        val id = bookingId
        val liveData = MutableLiveData<Resource<BookingDetailsResponse>>()
        // Unlike the booking and QR loads, this one runs on the io dispatcher.
        model.viewModelScope.launch(model.dispatchers.io) { model.LoadBookingDetailsByIdJob(liveData, id) }
        val handler = PaymentResourceHandler(this)
        // The handler is called with each value the LiveData delivers. No observer is attached
        // when no view exists.
        viewLifecycleOwnerLiveData.value?.let { owner -> liveData.observe(owner) { handler(it) } }
    }

    /** The payment details and receipt of a paid booking. */
    fun openInvoice(booking: BookingDetailsResponse) = OpenDetailsClickListener(this, booking).onClick(null)

    /** Opens the cancellation of the booking; a recurring booking is cancelled as a whole series. */
    fun cancelBooking(booking: BookingDetailsResponse) = CancelBookingClickListener2(this, booking).onClick(requireView())

    /** Check-in scans the code at the facility. */
    fun checkIn() = BarcodeScanClickListener(this).onClick(null)

    /**
     * Reloads the device list through loadSmartDevices, which reads bookingDetails.
     */
    fun refreshDeviceStatus(booking: BookingDetailsResponse) = loadSmartDevices()

    /** The "more" link under the guests: the event's whole guest list, as EventTypeClickListener opens it. */
    fun openEvent(booking: BookingDetailsResponse) {
        getMainActivity()?.navigateTo(app.cyneza.ui2.GuestListFragment().apply {
            // The event id falls back to 0 when the booking has no event or the event's id is
            // null.
            arguments = bundleOf("ARG_EVENT_ID" to (booking.event?.eventId ?: 0L), "ARG_EVENT_TYPE" to eventType)
        })
    }

    /** Loads the booking again (the error dialog's retry). */
    fun getReservationDetails() = observeBooking()
}
