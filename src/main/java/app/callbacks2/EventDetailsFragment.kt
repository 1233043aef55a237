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
import argument.getSerializableCompat
import listener.ItemClickListener
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Shows one event's details and its guest list, and opens guest details when an invitation in the
 * list is clicked.
 */
class EventDetailsFragment : HiltInjectedFragmentTwo(), ItemClickListener<Pair<Long, InvitationDetails>> {

    val actionEmitter = xn.b_2.a {}

    var binding: AddressBinding? = null

    val authViewModel: AuthViewModel by viewModels()
    val eventViewModel: EventViewModel by viewModels()

    var pendingKey: String? = null
    var loaded = false
    var eventDetails: EventDetailsResponse? = null
    lateinit var eventType: EventType

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This runs in onCreate, so it always comes before onResume triggers the first load that
        // reads getUserId from this repository.
        authViewModel.repository.initialize()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.event_details_fragment, container, false)

        // Every view is required in the layout; only some of them are kept in the binding.
        y7.b_2.a<Barrier>(R.id.barrierDate, view)
            ?: missingView(view, R.id.barrierDate)
        val buttonCancel = y7.b_2.a<Button>(R.id.buttonCancel, view)
            ?: missingView(view, R.id.buttonCancel)
        val buttonView = y7.b_2.a<Button>(R.id.buttonView, view)
            ?: missingView(view, R.id.buttonView)
        val buttonViewMap = y7.b_2.a<Button>(R.id.buttonViewMap, view)
            ?: missingView(view, R.id.buttonViewMap)
        val contentPlaceholder = y7.b_2.a<ShimmerFrameLayout>(R.id.contentPlaceholder, view)
            ?: missingView(view, R.id.contentPlaceholder)
        y7.b_2.a<Flow>(R.id.flowHeader, view) ?: missingView(view, R.id.flowHeader)
        y7.b_2.a<NestedScrollView>(R.id.fragmentContent, view)
            ?: missingView(view, R.id.fragmentContent)
        val frameLayoutDivider1 = y7.b_2.a<FrameLayout>(R.id.frameLayoutDivider1, view)
            ?: missingView(view, R.id.frameLayoutDivider1)
        y7.b_2.a<FrameLayout>(R.id.frameLayoutDivider2, view)
            ?: missingView(view, R.id.frameLayoutDivider2)
        y7.b_2.a<FrameLayout>(R.id.frameLayoutDivider3, view)
            ?: missingView(view, R.id.frameLayoutDivider3)
        y7.b_2.a<FrameLayout>(R.id.frameLayoutDivider4, view)
            ?: missingView(view, R.id.frameLayoutDivider4)
        val groupOneTime = y7.b_2.a<Group>(R.id.groupOneTime, view)
            ?: missingView(view, R.id.groupOneTime)
        val groupRecurring = y7.b_2.a<Group>(R.id.groupRecurring, view)
            ?: missingView(view, R.id.groupRecurring)
        val groupUpcoming = y7.b_2.a<Group>(R.id.groupUpcoming, view)
            ?: missingView(view, R.id.groupUpcoming)
        val imageViewEdit = y7.b_2.a<ImageView>(R.id.imageViewEdit, view)
            ?: missingView(view, R.id.imageViewEdit)
        val itemContainer = y7.b_2.a<ConstraintLayout>(R.id.itemContainer, view)
            ?: missingView(view, R.id.itemContainer)
        val recyclerViewGuests = y7.b_2.a<RecyclerView>(R.id.recyclerViewGuests, view)
            ?: missingView(view, R.id.recyclerViewGuests)
        y7.b_2.a<Space>(R.id.spaceBottom, view)
            ?: missingView(view, R.id.spaceBottom)
        // The layout root must itself be a SwipeRefreshLayout, or this cast throws
        // ClassCastException. The same object is passed twice below, once as the binding's root
        // and once as its swipeRefresh.
        val refreshLayout = view as SwipeRefreshLayout
        val textInputDisplayLocation = y7.b_2.a<TextInputDisplay>(R.id.textInputDisplayLocation, view)
            ?: missingView(view, R.id.textInputDisplayLocation)
        val textInputEditHostCanceledBy = y7.b_2.a<TextInputEditText>(R.id.textInputEditHostCanceledBy, view)
            ?: missingView(view, R.id.textInputEditHostCanceledBy)
        val textInputEditHostCancellationReason = y7.b_2.a<TextInputEditText>(R.id.textInputEditHostCancellationReason, view)
            ?: missingView(view, R.id.textInputEditHostCancellationReason)
        val textInputEditHostContact = y7.b_2.a<TextInputEditText>(R.id.textInputEditHostContact, view)
            ?: missingView(view, R.id.textInputEditHostContact)
        val textInputEditHostEmail = y7.b_2.a<TextInputEditText>(R.id.textInputEditHostEmail, view)
            ?: missingView(view, R.id.textInputEditHostEmail)
        val textInputEditHostName = y7.b_2.a<TextInputEditText>(R.id.textInputEditHostName, view)
            ?: missingView(view, R.id.textInputEditHostName)
        val textInputEditMaxVisitors = y7.b_2.a<TextInputEditText>(R.id.textInputEditMaxVisitors, view)
            ?: missingView(view, R.id.textInputEditMaxVisitors)
        val textInputEditOneTimeDate = y7.b_2.a<TextInputEditText>(R.id.textInputEditOneTimeDate, view)
            ?: missingView(view, R.id.textInputEditOneTimeDate)
        val textInputEditRecurrenceFreq = y7.b_2.a<TextInputEditText>(R.id.textInputEditRecurrenceFreq, view)
            ?: missingView(view, R.id.textInputEditRecurrenceFreq)
        val textInputEditRecurrencePeriod = y7.b_2.a<TextInputEditText>(R.id.textInputEditRecurrencePeriod, view)
            ?: missingView(view, R.id.textInputEditRecurrencePeriod)
        val textInputEditTimeSlot = y7.b_2.a<TextInputEditText>(R.id.textInputEditTimeSlot, view)
            ?: missingView(view, R.id.textInputEditTimeSlot)
        val textInputLayoutHostCanceledBy = y7.b_2.a<TextInputLayout>(R.id.textInputLayoutHostCanceledBy, view)
            ?: missingView(view, R.id.textInputLayoutHostCanceledBy)
        val textInputLayoutHostCancellationReason = y7.b_2.a<TextInputLayout>(R.id.textInputLayoutHostCancellationReason, view)
            ?: missingView(view, R.id.textInputLayoutHostCancellationReason)
        val textInputLayoutHostContact = y7.b_2.a<TextInputLayout>(R.id.textInputLayoutHostContact, view)
            ?: missingView(view, R.id.textInputLayoutHostContact)
        val textInputLayoutHostEmail = y7.b_2.a<TextInputLayout>(R.id.textInputLayoutHostEmail, view)
            ?: missingView(view, R.id.textInputLayoutHostEmail)
        y7.b_2.a<TextInputLayout>(R.id.textInputLayoutHostName, view)
            ?: missingView(view, R.id.textInputLayoutHostName)
        y7.b_2.a<TextInputLayout>(R.id.textInputLayoutMaxVisitors, view)
            ?: missingView(view, R.id.textInputLayoutMaxVisitors)
        y7.b_2.a<TextInputLayout>(R.id.textInputLayoutOneTimeDate, view)
            ?: missingView(view, R.id.textInputLayoutOneTimeDate)
        y7.b_2.a<TextInputLayout>(R.id.textInputLayoutRecurrenceFreq, view)
            ?: missingView(view, R.id.textInputLayoutRecurrenceFreq)
        y7.b_2.a<TextInputLayout>(R.id.textInputLayoutRecurrencePeriod, view)
            ?: missingView(view, R.id.textInputLayoutRecurrencePeriod)
        y7.b_2.a<TextInputLayout>(R.id.textInputLayoutTimeSlot, view)
            ?: missingView(view, R.id.textInputLayoutTimeSlot)
        val textViewDescription = y7.b_2.a<TextView>(R.id.textViewDescription, view)
            ?: missingView(view, R.id.textViewDescription)
        y7.b_2.a<TextView>(R.id.textViewDetails, view)
            ?: missingView(view, R.id.textViewDetails)
        val textViewGuests = y7.b_2.a<TextView>(R.id.textViewGuests, view)
            ?: missingView(view, R.id.textViewGuests)
        y7.b_2.a<TextView>(R.id.textViewHostDetails, view)
            ?: missingView(view, R.id.textViewHostDetails)
        val textViewShareMessage = y7.b_2.a<TextView>(R.id.textViewShareMessage, view)
            ?: missingView(view, R.id.textViewShareMessage)
        val textViewTitle = y7.b_2.a<TextView>(R.id.textViewTitle, view)
            ?: missingView(view, R.id.textViewTitle)
        y7.b_2.a<TextView>(R.id.textViewUpcoming, view)
            ?: missingView(view, R.id.textViewUpcoming)
        val textViewUpcomingDate = y7.b_2.a<TextView>(R.id.textViewUpcomingDate, view)
            ?: missingView(view, R.id.textViewUpcomingDate)
        val textViewUpcomingTime = y7.b_2.a<TextView>(R.id.textViewUpcomingTime, view)
            ?: missingView(view, R.id.textViewUpcomingTime)
        val textViewViewAll = y7.b_2.a<TextView>(R.id.textViewViewAll, view)
            ?: missingView(view, R.id.textViewViewAll)

        // Arguments are positional, so their order must match the AddressBinding constructor
        // exactly. Several share a type, so a swap would compile and bind the wrong view.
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
        // The layout manager and divider are set once per view creation, before any adapter can be
        // attached to the list.
        b.recyclerViewGuests.layoutManager = LinearLayoutManager(b.recyclerViewGuests.context)
        val itemDecoration = androidx.recyclerview.widget.p_2(b.recyclerViewGuests.context)
        // The !! makes inflation fail at once if the divider drawable resolves to null.
        itemDecoration.setDrawable(k0.j_2.a(requireContext(), R.drawable.transparent_divider)!!)
        b.recyclerViewGuests.addItemDecoration(itemDecoration)

        // If the argument is missing, the screen is treated as PAST. This lateinit is set only
        // here, so onInvitationClick must not run before the view has been created.
        eventType = arguments?.let { getSerializableCompat(it, "ARG_EVENT_TYPE", EventType::class.java) } ?: EventType.PAST

        b.swipeRefresh.setOnRefreshListener { loadEventDetails() }
        b.buttonViewMap.setOnClickListener(OpenMapsClickListener(this))
        return b.root
    }

    override fun onInvitationClick(index: Int, item: Pair<Long, InvitationDetails>) {
        // The click is logged even when no MainActivity is present to navigate.
        actionEmitter.b(PairItemLogThunk(index, item))
        getMainActivity()?.let { activity ->
            val invitationDetails = item.second
            val eventId = item.first
            val type = eventType
            val fragment = GuestDetailsFragment()
            // The guest screen gets the same event id and type as this one, so it works on the
            // same event in the same mode.
            fragment.arguments = l5.c_2.a(
                "ARG_GUEST_DETAILS" to invitationDetails,
                "ARG_EVENT_ID" to eventId,
                "ARG_EVENT_TYPE" to type
            )
            activity.navigateTo(fragment)
        }
    }

    override fun onResume() {
        super.onResume()
        // lifecycleScope belongs to the fragment, so the delayed load is cancelled if the fragment
        // is destroyed within the 500 ms.
        lifecycleScope.launch {
            delay(500)
            loadEventDetails()
        }
    }

    fun loadEventDetails() {
        // The load is skipped only when there are no arguments at all. If arguments exist without
        // the key, Bundle.getLong returns 0 and event id 0 is requested.
        val eventId = arguments?.getLong("ARG_EVENT_ID") ?: return
        val eventDetailsLiveData = eventViewModel.fetchEventDetails(
            EventApiService.EventPath.USERS,
            authViewModel.repository.getUserId(),
            eventId
        )
        // The fetch has already started by this point. Without a view lifecycle owner, its result
        // is simply never observed.
        val observer = Observer(EndpointUpdateTask(this, 0))
        // Only observe while a view lifecycle exists.
        viewLifecycleOwnerLiveData.value?.let { owner ->
            eventDetailsLiveData.observe(owner, observer)
        }
    }

    override fun onConfigureTitleBar() {
        // When the host is not a MainActivity, the title bar is left untouched.
        getMainActivity()?.let { activity ->
            activity.resetTitleBar()
            activity.setSubtitle(activity.getString(R.string.meeting_details))
            activity.setLeftButtonVisible(true)
            activity.setLeftButtonText(null)
            activity.setBackIcon(k0.j_2.a(requireContext(), R.drawable.ic_topbar_system_chevron_left))
            activity.setLeftButtonAction(BackButtonAction(activity, 0))
            activity.setRightButtonVisible(true)
            activity.setRightButtonText(null)
            activity.setRightButtonAction(RightButtonAction(this, 0))
        }
    }

    /**
     * This returns null for any other host, and every caller then skips its work.
     */
    override fun getMainActivity(): MainActivity? = activity as? MainActivity

    /**
     * Each required lookup ends here when its view is absent. Inflation then fails with a
     * NullPointerException that names the missing resource, rather than failing later at first
     * use.
     */
    private fun missingView(view: View, id: Int): Nothing {
        throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(id)}")
    }
}
