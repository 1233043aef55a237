/*
 * Shows the details of one event and opens a guest's details when one is tapped. onCreateView
 * inflates the layout and checks that every required child exists, then wraps a subset in an
 * AddressBinding and wires up the guest list, swipe refresh and map button. Each resume waits half
 * a second before loading, and each swipe refresh loads at once. Both paths go through
 * loadEventDetails, which asks EventViewModel for the event using the repository's user id and the
 * ARG_EVENT_ID argument, and observes the result on the view lifecycle. onConfigureTitleBar gives
 * the host activity's title bar a back button and a share button.
 */
package app.callbacks2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.Space
import android.widget.TextView
import androidx.constraintlayout.helper.widget.Flow
import androidx.constraintlayout.widget.Barrier
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.jalletia.one.auth.viewmodel.AuthViewModel
import com.jalletia.one.event.apiservice.EventApiService
import com.jalletia.one.event.constants.EventType
import com.jalletia.one.event.model.EventDetailsResponse
import com.jalletia.one.event.model.InvitationDetails
import com.jalletia.one.event.viewmodel.EventViewModel
import com.jalletia.one.view.activity.MainActivity
import com.jalletia.one.viewxt.TextInputDisplay
import app.R
import app.cyneza.ui2.GuestDetailsFragment
import ui.binding.AddressBinding
import app.util.getSerializableCompat
import listeners.ItemClickListener
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import rx.EventChannel
import rx.LazyFactory
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.os.bundleOf
import androidx.viewbinding.ViewBindings
import androidx.recyclerview.widget.DividerItemDecoration

/**
 * Receives guest-row clicks as pairs of an event id and its InvitationDetails. The view-backed
 * state lives in binding, which stays null until onCreateView has run.
 */
class EventDetailsFragment : HiltInjectedFragmentTwo(), ItemClickListener<Pair<Long, InvitationDetails>> {

    /**
     * Used only to log item clicks in onItemClicked, as a debug entry built from the clicked index
     * and item.
     */
    val actionEmitter: EventChannel = LazyFactory.create {}

    /**
     * Nullable because it is assigned in onCreateView, not at construction.
     */
    var binding: AddressBinding? = null

    /**
     * Both view models come from viewModels(), so they are scoped to this fragment and survive
     * configuration changes together with it.
     */
    val authViewModel: AuthViewModel by viewModels()
    val eventViewModel: EventViewModel by viewModels()

    var pendingKey: String? = null
    var loaded = false
    var eventDetails: EventDetailsResponse? = null
    var isRecurringEvent = false
    lateinit var eventType: EventType

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // onCreate runs before onResume in the fragment lifecycle. So the repository is
        // initialized before loadEventDetails reads getUserId from it.
        authViewModel.repository.initialize()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The third argument is false, so the inflated tree is not attached to container here; the
        // fragment manager attaches the returned root later.
        val view = inflater.inflate(R.layout.event_details_fragment, container, false)

        // Every view is required in the layout; only some of them are kept in the binding.
        ViewBindings.findChildViewById<Barrier>(view, R.id.barrierDate)
            ?: missingView(view, R.id.barrierDate)
        // Each lookup falls back to missingView, which throws. A layout without the view fails
        // here with its resource name rather than later with a bare null.
        val buttonCancel = ViewBindings.findChildViewById<Button>(view, R.id.buttonCancel)
            ?: missingView(view, R.id.buttonCancel)
        val buttonView = ViewBindings.findChildViewById<Button>(view, R.id.buttonView)
            ?: missingView(view, R.id.buttonView)
        val buttonViewMap = ViewBindings.findChildViewById<Button>(view, R.id.buttonViewMap)
            ?: missingView(view, R.id.buttonViewMap)
        val contentPlaceholder = ViewBindings.findChildViewById<ShimmerFrameLayout>(view, R.id.contentPlaceholder)
            ?: missingView(view, R.id.contentPlaceholder)
        // The result is thrown away. The lookup exists only so that a layout lacking this view
        // fails at inflation time.
        ViewBindings.findChildViewById<Flow>(view, R.id.flowHeader) ?: missingView(view, R.id.flowHeader)
        ViewBindings.findChildViewById<NestedScrollView>(view, R.id.fragmentContent)
            ?: missingView(view, R.id.fragmentContent)
        val frameLayoutDivider1 = ViewBindings.findChildViewById<FrameLayout>(view, R.id.frameLayoutDivider1)
            ?: missingView(view, R.id.frameLayoutDivider1)
        ViewBindings.findChildViewById<FrameLayout>(view, R.id.frameLayoutDivider2)
            ?: missingView(view, R.id.frameLayoutDivider2)
        ViewBindings.findChildViewById<FrameLayout>(view, R.id.frameLayoutDivider3)
            ?: missingView(view, R.id.frameLayoutDivider3)
        ViewBindings.findChildViewById<FrameLayout>(view, R.id.frameLayoutDivider4)
            ?: missingView(view, R.id.frameLayoutDivider4)
        val groupOneTime = ViewBindings.findChildViewById<Group>(view, R.id.groupOneTime)
            ?: missingView(view, R.id.groupOneTime)
        val groupRecurring = ViewBindings.findChildViewById<Group>(view, R.id.groupRecurring)
            ?: missingView(view, R.id.groupRecurring)
        val groupUpcoming = ViewBindings.findChildViewById<Group>(view, R.id.groupUpcoming)
            ?: missingView(view, R.id.groupUpcoming)
        val imageViewEdit = ViewBindings.findChildViewById<ImageView>(view, R.id.imageViewEdit)
            ?: missingView(view, R.id.imageViewEdit)
        val itemContainer = ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.itemContainer)
            ?: missingView(view, R.id.itemContainer)
        val recyclerViewGuests = ViewBindings.findChildViewById<RecyclerView>(view, R.id.recyclerViewGuests)
            ?: missingView(view, R.id.recyclerViewGuests)
        ViewBindings.findChildViewById<Space>(view, R.id.spaceBottom)
            ?: missingView(view, R.id.spaceBottom)
        // The layout's root must itself be a SwipeRefreshLayout; any other root type throws
        // ClassCastException at this cast.
        val refreshLayout = view as SwipeRefreshLayout
        val textInputDisplayLocation = ViewBindings.findChildViewById<TextInputDisplay>(view, R.id.textInputDisplayLocation)
            ?: missingView(view, R.id.textInputDisplayLocation)
        val textInputEditHostCanceledBy = ViewBindings.findChildViewById<TextInputEditText>(view, R.id.textInputEditHostCanceledBy)
            ?: missingView(view, R.id.textInputEditHostCanceledBy)
        val textInputEditHostCancellationReason = ViewBindings.findChildViewById<TextInputEditText>(view, R.id.textInputEditHostCancellationReason)
            ?: missingView(view, R.id.textInputEditHostCancellationReason)
        val textInputEditHostContact = ViewBindings.findChildViewById<TextInputEditText>(view, R.id.textInputEditHostContact)
            ?: missingView(view, R.id.textInputEditHostContact)
        val textInputEditHostEmail = ViewBindings.findChildViewById<TextInputEditText>(view, R.id.textInputEditHostEmail)
            ?: missingView(view, R.id.textInputEditHostEmail)
        val textInputEditHostName = ViewBindings.findChildViewById<TextInputEditText>(view, R.id.textInputEditHostName)
            ?: missingView(view, R.id.textInputEditHostName)
        val textInputEditMaxVisitors = ViewBindings.findChildViewById<TextInputEditText>(view, R.id.textInputEditMaxVisitors)
            ?: missingView(view, R.id.textInputEditMaxVisitors)
        val textInputEditOneTimeDate = ViewBindings.findChildViewById<TextInputEditText>(view, R.id.textInputEditOneTimeDate)
            ?: missingView(view, R.id.textInputEditOneTimeDate)
        val textInputEditRecurrenceFreq = ViewBindings.findChildViewById<TextInputEditText>(view, R.id.textInputEditRecurrenceFreq)
            ?: missingView(view, R.id.textInputEditRecurrenceFreq)
        val textInputEditRecurrencePeriod = ViewBindings.findChildViewById<TextInputEditText>(view, R.id.textInputEditRecurrencePeriod)
            ?: missingView(view, R.id.textInputEditRecurrencePeriod)
        val textInputEditTimeSlot = ViewBindings.findChildViewById<TextInputEditText>(view, R.id.textInputEditTimeSlot)
            ?: missingView(view, R.id.textInputEditTimeSlot)
        val textInputLayoutHostCanceledBy = ViewBindings.findChildViewById<TextInputLayout>(view, R.id.textInputLayoutHostCanceledBy)
            ?: missingView(view, R.id.textInputLayoutHostCanceledBy)
        val textInputLayoutHostCancellationReason = ViewBindings.findChildViewById<TextInputLayout>(view, R.id.textInputLayoutHostCancellationReason)
            ?: missingView(view, R.id.textInputLayoutHostCancellationReason)
        val textInputLayoutHostContact = ViewBindings.findChildViewById<TextInputLayout>(view, R.id.textInputLayoutHostContact)
            ?: missingView(view, R.id.textInputLayoutHostContact)
        val textInputLayoutHostEmail = ViewBindings.findChildViewById<TextInputLayout>(view, R.id.textInputLayoutHostEmail)
            ?: missingView(view, R.id.textInputLayoutHostEmail)
        ViewBindings.findChildViewById<TextInputLayout>(view, R.id.textInputLayoutHostName)
            ?: missingView(view, R.id.textInputLayoutHostName)
        ViewBindings.findChildViewById<TextInputLayout>(view, R.id.textInputLayoutMaxVisitors)
            ?: missingView(view, R.id.textInputLayoutMaxVisitors)
        ViewBindings.findChildViewById<TextInputLayout>(view, R.id.textInputLayoutOneTimeDate)
            ?: missingView(view, R.id.textInputLayoutOneTimeDate)
        ViewBindings.findChildViewById<TextInputLayout>(view, R.id.textInputLayoutRecurrenceFreq)
            ?: missingView(view, R.id.textInputLayoutRecurrenceFreq)
        ViewBindings.findChildViewById<TextInputLayout>(view, R.id.textInputLayoutRecurrencePeriod)
            ?: missingView(view, R.id.textInputLayoutRecurrencePeriod)
        ViewBindings.findChildViewById<TextInputLayout>(view, R.id.textInputLayoutTimeSlot)
            ?: missingView(view, R.id.textInputLayoutTimeSlot)
        val textViewDescription = ViewBindings.findChildViewById<TextView>(view, R.id.textViewDescription)
            ?: missingView(view, R.id.textViewDescription)
        ViewBindings.findChildViewById<TextView>(view, R.id.textViewDetails)
            ?: missingView(view, R.id.textViewDetails)
        val textViewGuests = ViewBindings.findChildViewById<TextView>(view, R.id.textViewGuests)
            ?: missingView(view, R.id.textViewGuests)
        ViewBindings.findChildViewById<TextView>(view, R.id.textViewHostDetails)
            ?: missingView(view, R.id.textViewHostDetails)
        val textViewShareMessage = ViewBindings.findChildViewById<TextView>(view, R.id.textViewShareMessage)
            ?: missingView(view, R.id.textViewShareMessage)
        val textViewTitle = ViewBindings.findChildViewById<TextView>(view, R.id.textViewTitle)
            ?: missingView(view, R.id.textViewTitle)
        ViewBindings.findChildViewById<TextView>(view, R.id.textViewUpcoming)
            ?: missingView(view, R.id.textViewUpcoming)
        val textViewUpcomingDate = ViewBindings.findChildViewById<TextView>(view, R.id.textViewUpcomingDate)
            ?: missingView(view, R.id.textViewUpcomingDate)
        val textViewUpcomingTime = ViewBindings.findChildViewById<TextView>(view, R.id.textViewUpcomingTime)
            ?: missingView(view, R.id.textViewUpcomingTime)
        val textViewViewAll = ViewBindings.findChildViewById<TextView>(view, R.id.textViewViewAll)
            ?: missingView(view, R.id.textViewViewAll)

        // The argument order must match AddressBinding's constructor. The same refreshLayout fills
        // two positions, and later code reads it back both as b.root and as b.swipeRefresh.
        val b = AddressBinding(
                refreshLayout,
                buttonCancel,
                buttonView,
                buttonViewMap,
                contentPlaceholder,
                frameLayoutDivider1,
                groupOneTime,
                groupRecurring,
                groupUpcoming,
                imageViewEdit,
                itemContainer,
                recyclerViewGuests,
                refreshLayout,
                textInputDisplayLocation,
                textInputEditHostCanceledBy,
                textInputEditHostCancellationReason,
                textInputEditHostContact,
                textInputEditHostEmail,
                textInputEditHostName,
                textInputEditMaxVisitors,
                textInputEditOneTimeDate,
                textInputEditRecurrenceFreq,
                textInputEditRecurrencePeriod,
                textInputEditTimeSlot,
                textInputLayoutHostCanceledBy,
                textInputLayoutHostCancellationReason,
                textInputLayoutHostContact,
                textInputLayoutHostEmail,
                textViewDescription,
                textViewGuests,
                textViewShareMessage,
                textViewTitle,
                textViewUpcomingDate,
                textViewUpcomingTime,
                textViewViewAll,
            )
        binding = b
        // Guests are listed vertically, one per row, in the order the adapter supplies them.
        b.recyclerViewGuests.layoutManager = LinearLayoutManager(b.recyclerViewGuests.context)
        val itemDecoration = DividerItemDecoration(b.recyclerViewGuests.context, DividerItemDecoration.VERTICAL)
        // The divider decoration draws the transparent_divider drawable between rows, so rows are
        // spaced rather than lined. The !! throws if that drawable cannot be resolved.
        itemDecoration.setDrawable(AppCompatResources.getDrawable(requireContext(), R.drawable.transparent_divider)!!)
        b.recyclerViewGuests.addItemDecoration(itemDecoration)

        // If the argument is missing, the screen is treated as PAST. This lateinit is set only
        // here, so onItemClicked must not run before the view has been created.
        eventType = arguments?.getSerializableCompat("ARG_EVENT_TYPE", EventType::class.java) ?: EventType.PAST

        // A pull-to-refresh loads immediately, with none of the half-second delay used in
        // onResume.
        b.swipeRefresh.setOnRefreshListener { loadEventDetails() }
        // The map button's listener gets this fragment, so it can reach fragment state when
        // clicked.
        b.buttonViewMap.setOnClickListener(OpenMapsClickListener(this))
        return b.root
    }

    /**
     * The pair's first element is passed on as the event id and its second as the guest's
     * invitation details. For example, a tap on (42, details) at index 3 logs index 3 and opens
     * guest details for event 42.
     */
    override fun onItemClicked(index: Int, item: Pair<Long, InvitationDetails>) {
        actionEmitter.debug(PairItemLogThunk(index, item))
        // Navigation happens only when the host is a MainActivity; under any other host, or once
        // detached, the click is logged and otherwise ignored.
        getMainActivity()?.let { activity ->
            val invitationDetails = item.second
            val eventId = item.first
            val type = eventType
            val fragment = GuestDetailsFragment()
            // The keys must match those GuestDetailsFragment reads. The event type is forwarded so
            // the guest screen handles the same kind of event as this one.
            fragment.arguments = bundleOf("ARG_GUEST_DETAILS" to invitationDetails, "ARG_EVENT_ID" to eventId, "ARG_EVENT_TYPE" to type)
            activity.navigateTo(fragment)
        }
    }

    /**
     * Loading is repeated on every resume, so returning from the guest screen reloads the details.
     */
    override fun onResume() {
        super.onResume()
        lifecycleScope.launch {
            // The coroutine runs in lifecycleScope, so if the fragment is destroyed during the 500
            // ms wait, the load never runs.
            delay(500)
            loadEventDetails()
        }
    }

    /**
     * Called from both onResume and swipe refresh. Each call asks the view model again and
     * attaches a new observer to whatever LiveData it returns.
     */
    fun loadEventDetails() {
        // Returns early only when the fragment has no arguments at all. With arguments but no
        // ARG_EVENT_ID entry, Bundle.getLong yields 0 and the fetch goes ahead with event id 0.
        val eventId = arguments?.getLong("ARG_EVENT_ID") ?: return
        // The request is built from the USERS path, the user id from the auth repository, and the
        // event id, in that order.
        val eventDetailsLiveData = eventViewModel.fetchEventDetails(
            EventApiService.EventPath.USERS,
            authViewModel.repository.getUserId(),
            eventId
        )
        // The handler is adapted into a LiveData Observer that passes each emitted value straight
        // to it, unchanged and possibly null.
        val observer = DispatchingCallback1(this, 0).let { handler -> Observer<Any?> { handler(it) } }
        // Only observe while a view lifecycle exists.
        viewLifecycleOwnerLiveData.value?.let { owner ->
            eventDetailsLiveData.observe(owner, observer)
        }
    }

    /**
     * Every title-bar setting is applied on top of resetTitleBar, so nothing from the previous
     * screen's configuration carries over.
     */
    override fun onConfigureTitleBar() {
        getMainActivity()?.let { activity ->
            activity.resetTitleBar()
            activity.setSubtitle(activity.getString(R.string.meeting_details))
            activity.setLeftButtonVisible(true)
            activity.setLeftButtonText(null)
            activity.setBackIcon(AppCompatResources.getDrawable(requireContext(), R.drawable.ic_topbar_system_chevron_left))
            // Back goes through the dispatcher, so any registered back callbacks run as they would
            // for the system back gesture.
            activity.setLeftButtonClickListener { activity.onBackPressedDispatcher.onBackPressed() }
            activity.setRightButtonVisible(true)
            activity.setRightButtonText(null)
            // The right button gets this fragment so its action can read fragment state when
            // tapped.
            activity.setRightButtonClickListener(EventShareAction(this, 0))
        }
    }

    /**
     * The safe cast yields null both when the host is another activity type and when the fragment
     * is not attached. Callers rely on that null to skip their work.
     */
    override fun getMainActivity(): MainActivity? = activity as? MainActivity

    /**
     * Returning Nothing lets each lookup's elvis branch type-check as the non-null view type. The
     * message uses the full resource name so the missing view can be found in the layout.
     */
    private fun missingView(view: View, id: Int): Nothing {
        throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(id)}")
    }
}
