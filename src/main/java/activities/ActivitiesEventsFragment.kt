/*
 * Displays a list of event sessions that switches between current entries and history, with the
 * choice stored in shared preferences through UserPrefs. onCreateView inflates the layout and
 * builds the binding from its child views. onViewCreated wires the switch and scan buttons, and
 * onResume restores the button state and reloads after a short delay. loadSessions, the item
 * listeners and checkIn each obtain a LiveData from a view model and observe it with the view
 * lifecycle owner when one exists, passing each result to a status handler. The binding is usable
 * only between onCreateView and onDestroyView.
 */
package activities

import listener.ItemActionListener
import listeners.ItemClickListener
import android.content.SharedPreferences
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Space
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.constraintlayout.widget.Barrier
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.concierge.ResourceStatusHandler2
import app.di.DrawableRes
import app.di.LayoutIds
import res.StringResIds
import app.di.ViewIds
import com.jalletia.one.viewxt.ScanResult2
import com.journeyapps.barcodescanner.ScanOptions
import ui.binding.ActivitiesEventsBinding as ExtensionPageBinding
import bundles.BundleFactory
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.material.button.MaterialButton
import com.google.android.material.divider.MaterialDivider
import com.jalletia.one.activities.model.EventSessionData
import com.jalletia.one.activities.viewmodel.ActivitiesViewModel
import com.jalletia.one.community.viewmodel.CommunityViewModel
import com.jalletia.one.utils.ActivitiesType
import com.jalletia.one.view.activity.MainActivity
import com.jalletia.one.view.activity.SplashUpdateListener
import com.jalletia.one.view.fragment.community.events.EventCancellationFragment
import com.jalletia.one.viewxt.registerBarcodeScanner
import dagger.hilt.android.AndroidEntryPoint
import drawable.DrawableLoader
import app.session.UserPrefs
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import rx.EventChannel
import rx.LazyFactory
import view.ViewFinder as ChildViewFinder

@AndroidEntryPoint
class ActivitiesEventsFragment : HiltFragmentBase() {

    /**
     * Every listener below sends an event on this channel before it acts on the clicked item.
     */
    private val eventChannel: EventChannel = LazyFactory.create {}
    private val activitiesViewModel: ActivitiesViewModel by viewModels()
    private val communityViewModel: CommunityViewModel by viewModels()
    private var _binding: ExtensionPageBinding? = null
    /**
     * The !! makes any access before onCreateView or after onDestroyView throw a
     * NullPointerException.
     */
    val binding: ExtensionPageBinding
        get() = _binding!!
    /**
     * Registered as a property initializer, so the launcher exists from construction onward.
     * Results that are not a QR code return early and trigger no check-in.
     */
    val barcodeLauncher: ActivityResultLauncher<ScanOptions> = this.registerBarcodeScanner { result ->
        val scannedCode = (result as? ScanResult2.QrCode)?.contents ?: return@registerBarcodeScanner
        checkIn(scannedCode)
    }

    @Inject
    lateinit var sharedPreferences: SharedPreferences

    companion object {
        const val DEFAULT_VALUE: Int = 0
    }

    /**
     * Yields null when the host activity is not a MainActivity, and every mainActivity?. call in
     * this class then does nothing.
     */
    override fun getMainActivity(): MainActivity? = activity as? MainActivity

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflated with attachToRoot false; the fragment framework attaches the returned view to
        // the container.
        val rootView = inflater.inflate(LayoutIds.activities_events_fragment, container, false)
        // Binds every required child view; the id of the first missing one is reported below.
        var missingId = ViewIds.barrierEvents
        // The barrier, divider and spacer are only checked for presence; they are not passed into
        // the binding.
        if (ChildViewFinder.find(missingId, rootView) as Barrier? != null) {
            missingId = ViewIds.buttonAttendance
            val createButton = ChildViewFinder.find(missingId, rootView) as MaterialButton?
            if (createButton != null) {
                missingId = ViewIds.buttonSwitchView
                val switchViewButton = ChildViewFinder.find(missingId, rootView) as MaterialButton?
                if (switchViewButton != null) {
                    missingId = ViewIds.divider
                    if (ChildViewFinder.find(missingId, rootView) as MaterialDivider? != null) {
                        // A root that is not a ConstraintLayout throws ClassCastException here,
                        // not the missing-view exception below.
                        val rootLayout = rootView as ConstraintLayout
                        missingId = ViewIds.recyclerViewEvents
                        val recyclerView = ChildViewFinder.find(missingId, rootView) as RecyclerView?
                        if (recyclerView != null) {
                            missingId = ViewIds.recyclerViewPlaceholder
                            val placeholder = ChildViewFinder.find(missingId, rootView) as ShimmerFrameLayout?
                            if (placeholder != null) {
                                missingId = ViewIds.spacer
                                if (ChildViewFinder.find(missingId, rootView) as Space? != null) {
                                    missingId = ViewIds.swipeRefreshLayout
                                    val refreshLayout = ChildViewFinder.find(missingId, rootView) as SwipeRefreshLayout?
                                    if (refreshLayout != null) {
                                        missingId = ViewIds.textViewEmpty
                                        val textView = ChildViewFinder.find(missingId, rootView) as TextView?
                                        if (textView != null) {
                                            // Only the seven views passed here are reachable
                                            // through the binding afterwards.
                                            _binding = ExtensionPageBinding(
                                                rootLayout,
                                                createButton,
                                                switchViewButton,
                                                recyclerView,
                                                placeholder,
                                                refreshLayout,
                                                textView,
                                            )

                                            with(binding) {
                                                recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
                                                val dividerItemDecoration = DividerItemDecoration(
                                                    recyclerView.context,
                                                    DividerItemDecoration.VERTICAL,
                                                )
                                                // The !! makes a null drawable from DrawableLoader
                                                // throw, so the list never gets a divider without a
                                                // drawable.
                                                dividerItemDecoration.setDrawable(
                                                    DrawableLoader.getDrawable(
                                                        requireContext(),
                                                        DrawableRes.transparent_divider,
                                                    )!!,
                                                )
                                                recyclerView.addItemDecoration(dividerItemDecoration)
                                                // A pull-to-refresh hands control to
                                                // SplashUpdateListener, which is given this
                                                // fragment.
                                                refreshLayout.setOnRefreshListener(SplashUpdateListener(this@ActivitiesEventsFragment))
                                                return root
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup failed, and missingId still holds that view's id. For
        // example, if buttonSwitchView is absent, the nesting stops there and the message names
        // the buttonSwitchView resource.
        val resourceName = rootView.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            recyclerView.visibility = View.GONE
            placeholder.visibility = View.GONE

            // Switches between the current activities and the history, and reloads the list.
            switchViewButton.setOnClickListener {
                // The flag holds the new state, not the stored one. A stored CURRENT gives true,
                // so HISTORY is saved, the label becomes view_activities and the scan button
                // hides. A stored HISTORY gives false and reverses all three.
                val isHistory = UserPrefs.getActivitiesType(sharedPreferences) != ActivitiesType.HISTORY
                UserPrefs.setActivitiesType(sharedPreferences, if (isHistory) ActivitiesType.HISTORY else ActivitiesType.CURRENT)
                switchViewButton.text = getString(if (isHistory) StringResIds.view_activities else StringResIds.view_history)
                createButton.visibility = if (isHistory) View.GONE else View.VISIBLE
                loadSessions()
            }
            // The scan button is the only way this screen launches barcodeLauncher, through
            // BarcodeScanClickListener.
            createButton.setOnClickListener(BarcodeScanClickListener(this@ActivitiesEventsFragment))
        }
    }

    override fun onResume() {
        super.onResume()
        val type = UserPrefs.getActivitiesType(sharedPreferences)
        // True when HISTORY is stored, which is the state the switch listener leaves after
        // choosing history. The label and button visibility below therefore match what that
        // listener would set.
        val isActivity = type == ActivitiesType.HISTORY

        binding.switchViewButton.text = getString(
            if (isActivity) {
                StringResIds.view_activities
            } else {
                StringResIds.view_history
            },
        )
        binding.createButton.visibility = if (isActivity) View.GONE else View.VISIBLE

        // The coroutine runs in the fragment's lifecycleScope, so it is cancelled if the fragment
        // is destroyed during the 500 ms wait. If only the view is gone, loadSessions finds no
        // view owner and observes nothing.
        lifecycleScope.launch {
            delay(500)
            loadSessions()
        }
    }

    override fun onConfigureBottomBar() {
        mainActivity?.reloadData()
    }

    override fun onConfigureTitleBar() {
        mainActivity?.observeUiState()
    }

    override fun onDestroyView() {
        // These visibility changes must come before _binding is cleared, because the binding
        // getter throws once it is null.
        binding.placeholder.visibility = View.VISIBLE
        binding.recyclerView.visibility = View.GONE
        super.onDestroyView()
        _binding = null
    }

    /**
     * Loads the current sessions or the history, depending on the stored activities type.
     */
    fun loadSessions() {
        // The when has no else branch, so CURRENT and HISTORY are the only ActivitiesType cases
        // the compiler accepts. Any new case must be added here.
        val isCurrent = when (UserPrefs.getActivitiesType(sharedPreferences)) {
            ActivitiesType.CURRENT -> true
            ActivitiesType.HISTORY -> false
        }
        // The same flag is passed as both arguments, so the current list and the history list
        // differ only by this value.
        val sessions = activitiesViewModel.getEventSessions(isCurrent, isCurrent)
        // The owner is null once the view is destroyed, so a late call skips observing rather than
        // binding to a dead view. The handler gets the fragment and the isCurrent flag.
        viewLifecycleOwnerLiveData.value?.let { owner ->
            sessions.observe(owner) { ResourceStateHandler(this, isCurrent)(it) }
        }
    }

    val onItemClickedListener = object : ItemClickListener<EventSessionData> {
        override fun onItemClicked(position: Int, item: EventSessionData) {
            eventChannel.sendEvent(ItemClickLogLambda(position, item))
            if (item is EventSessionData.Session) {
                // The event id is taken from the session's time slot. If the slot, the event or
                // its id is null, the click is only logged. An id of 42 becomes 42L and is passed
                // to getEventInfo.
                val id: Long = item.session.activityEventTimeSlot?.event?.id?.toLong() ?: return

                val eventInfo = communityViewModel.getEventInfo(id)
                viewLifecycleOwnerLiveData.value?.let { owner ->
                    eventInfo.observe(owner) { ResourceStatusHandler(this@ActivitiesEventsFragment, 0)(it) }
                }
            }
        }
    }

    val onSwipeRevealItemClickedListener = object : ItemActionListener<EventSessionData> {
        override fun onSwipeActionClicked(position: Int, action: Int, item: EventSessionData) {
            eventChannel.sendEvent(SwipeRevealLogLambda(position, item))
            // Only the delete action on a Session item opens the cancellation screen. Other
            // actions and item kinds are only logged, and a session without a time slot is skipped
            // too.
            if (action == ViewIds.buttonDelete && item is EventSessionData.Session) {
                val slot = item.session.activityEventTimeSlot
                if (slot != null) {
                    mainActivity?.run {
                        // A session without an id is sent as participant 0.
                        val participantId = item.session.id ?: 0L
                        val fragment: Fragment = EventCancellationFragment()
                        // Both arguments are read by EventCancellationFragment under these exact
                        // keys, so renaming a key here breaks that screen.
                        fragment.arguments = BundleFactory.bundleOf(
                            "ARG_PARTICIPANT_ID" to participantId,
                            "ARG_TIMESLOT" to slot,
                        )
                        navigateTo(fragment)
                    }
                }
            }
        }
    }

    val onSubmitRemarksClickedListener = object : ItemClickListener<EventSessionData> {
        override fun onItemClicked(position: Int, item: EventSessionData) {
            eventChannel.sendEvent(SubmitRemarksLogLambda(position, item))
            if (item is EventSessionData.Session) {
                mainActivity?.run {
                    // As in the cancellation path, a null session id becomes 0L. Only the
                    // participant id is passed, because the remarks screen takes no time slot.
                    val participantId = item.session.id ?: 0L
                    val fragment: Fragment = AttendanceRemarksFragment()
                    fragment.arguments = BundleFactory.bundleOf(
                        "ARG_PARTICIPANT_ID" to participantId,
                    )
                    navigateTo(fragment)
                }
            }
        }
    }

    /**
     * Called only from the barcode launcher, with the contents of a scanned QR code.
     */
    private fun checkIn(code: String) {
        lifecycleScope.launch {
            // The check-in result is observed with the view owner current when the coroutine runs.
            // If the view is gone by then, the result is not observed.
            val status = activitiesViewModel.fetchCheckIn(code)
            viewLifecycleOwnerLiveData.value?.let { owner ->
                status.observe(owner) { ResourceStatusHandler2(this@ActivitiesEventsFragment, 1)(it) }
            }
        }
    }
}
