/*
 * Shows facility bookings in three tabs (upcoming, pending and past), each a BookingListFragment2
 * that BookingPagerAdapter builds with a status argument, and checks in bookings from scanned QR
 * codes. onCreateView builds the binding that later view methods dereference, and onViewCreated
 * attaches the pager and tab titles. Each onResume consumes one-shot SharedPreferences flags for
 * approval status and new booking, then checks connectivity after a short delay and swaps between
 * the tabs and a no-connection message. The NetworkMonitor created in onCreate is started from
 * that delayed job and stopped in onPause with it. Connectivity and check-in events are posted to
 * uiEventBus.
 */
package app.booking.ui

import android.content.SharedPreferences
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.material.button.MaterialButton
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.jalletia.one.config.viewmodel.ConfigViewModel
import com.jalletia.one.event.constants.RecurrenceType
import com.jalletia.one.facility.constants.ApprovalStatus
import com.jalletia.one.facility.constants.BookingStatus
import com.jalletia.one.facility.model.CheckInRequest
import com.jalletia.one.facility.viewmodel.FacilityViewModel
import com.jalletia.one.view.activity.MainActivity
import com.jalletia.one.view.fragment.TitledLogFunction
import com.jalletia.one.viewxt.registerBarcodeScanner
import com.jalletia.one.viewxt.ScanResult2
import ui.binding.BookingListBinding
import app.dialogs.BookingTypeFragment
import drawable.DrawableLoader
import rx.EventChannel
import rx.EventChannels
import java.lang.ref.WeakReference
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.util.NetworkMonitor
import app.ui.pager.ViewPagerHelper
import app.di.AppConstants
import com.jalletia.one.R
import app.di.LayoutIds
import res.StringResIds
import app.di.ViewIds
import view.ViewFinder

class BookingListFragment3 : HiltFragmentBaseQ() {
    /**
     * Set in onCreateView and read with !! by onViewCreated, setLoadingVisible, showNoConnection
     * and the onResume job, so those must run only while the view exists.
     */
    var binding: BookingListBinding? = null

    @Inject
    lateinit var sharedPreferences: SharedPreferences
    /**
     * Filled in onCreate in pager order, so index i is the title TabLayoutMediator gives tab
     * position i.
     */
    lateinit var tabTitles: Array<String>

    /**
     * Created in onCreate. Its callback reacts only to losing the connection, while regaining it
     * is handled by the check in onResume.
     */
    lateinit var networkConnectionMonitor: NetworkMonitor

    /**
     * Holds the delayed connectivity check started in onResume so that onPause can cancel it.
     */
    private var connectivityCheckJob: Job? = null

    /**
     * Null when the APPROVAL_STATUS key is absent or its value is not a key of
     * ApprovalStatus.mapName.
     */
    var approvalStatus: ApprovalStatus? = null

    /**
     * Receives a NetworkConnectivityLog from onResume and a TitledLogFunction from checkIn.
     */
    val uiEventBus: EventChannel = EventChannels.create {}

    /** The event bus under the name PermissionResultLambda uses. */
    val deferredValue: EventChannel get() = uiEventBus

    /** The check-in of a scanned code as a coroutine body, for launchOnLifecycle. */
    class CheckInCoroutine(
        private val fragment: BookingListFragment3,
        private val reference: String,
        @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?,
    ) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
        /**
         * The scope is ignored, and checkIn launches its own work on lifecycleScope.
         */
        override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = fragment.checkIn(reference)
    }

    val configViewModel: ConfigViewModel by viewModels()
    private val facilityViewModel: FacilityViewModel by viewModels()

    /**
     * One slot per tab position 0..2, filled by BookingPagerAdapter.createFragment. A slot stays
     * null until its tab is created, and weak references do not keep a discarded tab fragment
     * alive.
     */
    val fragmentRefs = mutableListOf<WeakReference<BookingListFragment2>?>(null, null, null)

    /**
     * Only a QR code result with non-null contents starts a check-in; any other result is ignored.
     */
    val resultLauncher = registerBarcodeScanner { result ->
        (result as? ScanResult2.QrCode)?.contents?.let { checkIn(it) }
    }

    class BookingPagerAdapter(fragment: BookingListFragment3) : ViewPagerHelper(fragment) {

        private val owner = fragment
        /**
         * Must match the size of tabTitles and the branches in createFragment, which throws for
         * any position of 3 or more.
         */
        override fun getItemCount(): Int = 3

        /**
         * Maps the position to a status under ARG_STATUS: 0 is UPCOMING, 1 is PENDING and 2 is
         * PAST. tabSwitch relies on PENDING being at 1.
         */
        override fun createFragment(position: Int): Fragment {
            return when (position) {
                0 -> BookingListFragment2().apply {
                    arguments = bundleOf("ARG_STATUS" to BookingStatus.UPCOMING)
                }

                1 -> BookingListFragment2().apply {
                    arguments = bundleOf("ARG_STATUS" to BookingStatus.PENDING)
                }

                2 -> BookingListFragment2().apply {
                    arguments = bundleOf("ARG_STATUS" to BookingStatus.PAST)
                }

                else -> throw IndexOutOfBoundsException("Invalid tab index!")
            }.also {
                // Keep a reference to each tab's fragment
                owner.fragmentRefs[position] = WeakReference(it)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        tabTitles = arrayOf(
            getString(StringResIds.upcoming),
            getString(StringResIds.pending),
            getString(StringResIds.past)
        )
        networkConnectionMonitor = NetworkMonitor(requireContext()) { connected ->
            if (!connected) {
                showNoConnection()
            }
        }
    }

    /**
     * Sets back navigation and clears the right text and the drawable. showTopBarActions(true)
     * later adds the add-booking action once a connection is confirmed.
     */
    override fun onConfigureTitleBar() {
        val activity = getMainActivity()
        activity?.updateState()
        activity?.setSubtitle(activity.getString(StringResIds.title_facilities))
        activity?.setDrawableAsync(
            DrawableLoader.load(requireContext(), R.drawable.ic_topbar_system_chevron_left)
        )
        activity?.setBusy(true)
        activity?.observeListener {
            activity.onBackPressedDispatcher.onBackPressed()
        }
        activity?.setRightText(null)
        activity?.setDrawable(null)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(LayoutIds.booking_list_fragment, container, false)
        // Each required view must be present; a missing one fails with its resource name
        val __buttonCheckIn = ViewFinder.findOrNull(ViewIds.buttonCheckIn, view) as MaterialButton?
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(ViewIds.buttonCheckIn)
            )
        // The layout root itself must be a ConstraintLayout or this cast throws; that root is
        // wrapped by the binding and returned as the fragment's view.
        val ___constraintLayout = view as ConstraintLayout
        val __pagePlaceholder = ViewFinder.findOrNull(ViewIds.pagePlaceholder, view) as ShimmerFrameLayout?
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(ViewIds.pagePlaceholder)
            )
        val __tabBookings = ViewFinder.findOrNull(ViewIds.tabBookings, view) as TabLayout?
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(ViewIds.tabBookings)
            )
        val __textViewNoBookings = ViewFinder.findOrNull(ViewIds.textViewNoBookings, view) as TextView?
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(ViewIds.textViewNoBookings)
            )
        val __textViewNoConnection = ViewFinder.findOrNull(ViewIds.textViewNoConnection, view) as TextView?
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(ViewIds.textViewNoConnection)
            )
        val __viewPagerBookings = ViewFinder.findOrNull(ViewIds.viewPagerBookings, view) as ViewPager2?
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(ViewIds.viewPagerBookings)
            )
        // Arguments follow the binding's constructor order: the root first, then the children in
        // the order shown.
        this.binding = BookingListBinding(
            ___constraintLayout,
            __buttonCheckIn,
            __pagePlaceholder,
            __tabBookings,
            __textViewNoBookings,
            __textViewNoConnection,
            __viewPagerBookings,
        )
        return ___constraintLayout
    }

    override fun onPause() {
        // Cancelling first stops a pending check that has not yet reached startMonitoring;
        // stopMonitoring then ends the callbacks in case it already started.
        connectivityCheckJob?.cancel()
        networkConnectionMonitor.stopMonitoring()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // Read, then removed, so each stored status produces one snackbar. APPROVED shows the
        // approved notice, and any other mapped status shows the pending notice.
        approvalStatus =
            ApprovalStatus.mapName[sharedPreferences.getString("APPROVAL_STATUS", null)]
        with(sharedPreferences.edit()) {
            remove("APPROVAL_STATUS")
            apply()
        }
        if (approvalStatus != null) {
            val activity = getMainActivity()
            activity?.showSnackbar(
                if (approvalStatus == ApprovalStatus.APPROVED) {
                    StringResIds.notification_booking_approved
                } else {
                    StringResIds.notification_booking_pending
                },
                duration = 5000
            )
        }
        // If onPause cancels during the 500 ms delay, nothing is posted and monitoring is not
        // started for this resume.
        connectivityCheckJob = lifecycleScope.launch {
            delay(500)
            val connected =
                NetworkMonitor.hasInternetConnection(requireContext())
            uiEventBus.post(NetworkConnectivityLog(connected))
            // Launched on lifecycleScope rather than inside the outer job, so it is not a child of
            // connectivityCheckJob and cancelling that job does not cancel it. The outer job moves
            // on to startMonitoring without waiting for it.
            lifecycleScope.launch {
                if (connected) {
                    binding!!.let {
                        it.textViewNoConnection.visibility = View.GONE
                        it.tabBookings.visibility = View.VISIBLE
                        it.viewPagerBookings.visibility = View.VISIBLE
                    }
                    showTopBarActions(true)
                } else {
                    showNoConnection()
                }
            }
            networkConnectionMonitor.startMonitoring()
        }
        // Follows the same read-remove-act pattern as APPROVAL_STATUS, so openNewBooking runs once
        // each time the flag is stored as true.
        val newBooking = sharedPreferences.getBoolean("NEW_BOOKING", false)
        with(sharedPreferences.edit()) {
            remove("NEW_BOOKING")
            apply()
        }
        if (newBooking) {
            openNewBooking()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Depends on onCreateView having set the binding. TabLayoutMediator then titles tab i with
        // tabTitles[i] and keeps the tabs and pager in step.
        binding!!.viewPagerBookings.adapter = BookingPagerAdapter(this)
        TabLayoutMediator(
            binding!!.tabBookings, binding!!.viewPagerBookings
        ) { tab, position ->
            tab.text = tabTitles[position]
        }.attach()
    }

    override fun getMainActivity(): MainActivity? {
        return activity as? MainActivity
    }

    /**
     * AppConstants.OPTIONAL_FLAG chooses between showing the BookingTypeFragment dialog and
     * navigating straight to BookingCreationFragment with a one-time recurrence.
     */
    fun openNewBooking() {
        if (AppConstants.OPTIONAL_FLAG) {
            BookingTypeFragment().show(
                parentFragmentManager,
                BookingTypeFragment::class.java.canonicalName
            )
        } else {
            getMainActivity()?.navigateTo(
                BookingCreationFragment().apply {
                    arguments = bundleOf(
                        "ARG_RECURRENCE_TYPE" to RecurrenceType.ONE_TIME,
                    )
                }
            )
        }
    }

    /**
     * Showing the placeholder hides the tabs, the pager and the empty message. Hiding it only
     * hides the placeholder, so the caller must restore whichever views apply.
     */
    fun setLoadingVisible(loading: Boolean) {
        binding!!.let {
            if (loading) {
                it.pagePlaceholder.visibility = View.VISIBLE
                it.textViewNoBookings.visibility = View.GONE
                it.tabBookings.visibility = View.GONE
                it.viewPagerBookings.visibility = View.GONE
            } else {
                it.pagePlaceholder.visibility = View.GONE
            }
        }
    }

    /**
     * Also clears the add icon through showTopBarActions(false). Only the connected branch of the
     * onResume check makes the tabs visible again.
     */
    fun showNoConnection() {
        showTopBarActions(false)
        binding!!.let {
            it.textViewNoConnection.visibility = View.VISIBLE
            it.textViewNoBookings.visibility = View.GONE
            it.tabBookings.visibility = View.GONE
            it.viewPagerBookings.visibility = View.GONE
            it.pagePlaceholder.visibility = View.GONE
        }
    }

    /**
     * With true, sets the back icon, the add icon and a launchAction that opens a new booking.
     * With false, only the drawable is cleared and the other top-bar settings stay as they were.
     */
    fun showTopBarActions(show: Boolean) {
        if (show) {
            val activity = getMainActivity()
            activity?.setDrawableAsync(
                DrawableLoader.load(requireContext(), R.drawable.ic_topbar_system_chevron_left)
            )
            activity?.setBusy(true)
            activity?.observeListener {
                activity.onBackPressedDispatcher.onBackPressed()
            }
            activity?.setDrawable(
                DrawableLoader.load(requireContext(), R.drawable.ic_topbar_system_add)
            )
            activity?.setTextVisible(true)
            activity?.launchAction {
                openNewBooking()
            }
        } else {
            val activity = getMainActivity()
            activity?.setDrawable(null)
        }
    }

    /** showTopBarActions under the name BookingAccessObserver calls. */
    fun setTopBarActions(show: Boolean) = showTopBarActions(show)

    /** Opens the Pending tab (tabTitles order: upcoming, pending, past) for a booking awaiting approval. */
    fun tabSwitch() {
        binding?.viewPagerBookings?.currentItem = 1
    }

    /**
     * Posts a TitledLogFunction with the reference and 1 before making the request. The result
     * LiveData is observed against the view lifecycle owner only if one exists when the request
     * returns, so nothing is observed once the view is gone.
     */
    internal fun checkIn(reference: String) {
        lifecycleScope.launch {
            uiEventBus.post(TitledLogFunction(reference, 1))
            val checkInResult = facilityViewModel.checkInRequest(CheckInRequest(reference))
            viewLifecycleOwnerLiveData.value?.let { owner ->
                checkInResult.observe(owner) {
                }
            }
        }
    }
}
