/*
 * Shows the signed-in user's upcoming events as a paged list inside a dialog fragment.
 * onCreateView inflates the layout and sets up the list, its divider, the new-meeting button and
 * swipe-to-refresh. onViewCreated attaches the adapter, watches its load states, and starts paging
 * after a short delay. Item clicks are logged through listLazy and open EventDetailsFragment.
 * Share clicks either show an alert first or share straight away through MainActivity.
 */
package app.callbacks2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.DividerItemDecoration
import com.jalletia.one.auth.viewmodel.AuthViewModel
import com.jalletia.one.common.viewmodel.InMemoryCacheViewModel
import com.jalletia.one.event.apiservice.EventApiService
import com.jalletia.one.event.constants.EventType
import com.jalletia.one.event.model.EventDetailsResponse
import com.jalletia.one.event.viewmodel.EventViewModel
import com.jalletia.one.view.activity.MainActivity
import app.ui.list.EventListAdapter
import ui.binding.LoadingLayoutBinding
import app.dialog.AlertDialogFragment
import bundles.BundleFactory
import drawable.DrawableLoader
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch
import listeners.ItemClickListener
import listeners.ShareClickHandler
import res.R
import rx.EventChannel
import rx.LazyFactory

class UpcomingEventsFragment : BaseInjectedDialogFragment(), ItemClickListener<EventDetailsResponse>,ShareClickHandler {
    val authViewModel: AuthViewModel by viewModels()
    val eventViewModel: EventViewModel by viewModels()
    val inMemoryCacheViewModel: InMemoryCacheViewModel by viewModels()
    /**
     * Every item click sends a log entry through this channel before navigating.
     */
    val listLazy : EventChannel = LazyFactory.create(InitializeMessages(0))
    private var _binding: LoadingLayoutBinding? = null
    /**
     * Throws if read before onCreateView sets _binding or after onDestroyView clears it.
     */
    val binding get() = _binding!!

    val eventsAdapter: EventListAdapter =
        EventListAdapter(EventType.UPCOMING, this,this)

    companion object {
        const val ZERO = 0
    }

    /**
     * Returns null when the fragment is detached or hosted by another activity, so navigation and
     * sharing are skipped.
     */
    override fun getMainActivity(): MainActivity? {
        return if (activity is MainActivity)
            activity as MainActivity
        else
            null
    }

    override fun onConfigureTitleBar() {
        //NOTHING TO DO
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.upcoming_events_fragment, container, false)

        _binding = LoadingLayoutBinding.bind(view)

        binding.recyclerViewEvents.layoutManager = LinearLayoutManager(
            binding.recyclerViewEvents.context
        )
        val dividerItemDecoration = DividerItemDecoration(binding.recyclerViewEvents.context, DividerItemDecoration.VERTICAL)
        val divider = DrawableLoader.getDrawable(requireContext(), R.drawable.margin_divider)
        // The !! makes a missing divider drawable throw here instead of leaving the list without
        // dividers.
        dividerItemDecoration.setDrawable(divider!!)
        binding.recyclerViewEvents.addItemDecoration(dividerItemDecoration)
        binding.buttonNewMeeting.setOnClickListener(CreateEventClickListener(this, inMemoryCacheViewModel))
        binding.swipeRefreshLayout.setOnRefreshListener(SwipeRefreshCallback(this))

        return binding.root
    }

    override fun onDestroyView() {
        // The views are reset while the binding is still set, because binding throws once _binding
        // is cleared below.
        binding.recyclerViewPlaceholder.visibility = View.VISIBLE
        binding.recyclerViewEvents.visibility = View.GONE
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs in the view's lifecycle scope, so collection stops when the view is destroyed.
        // distinctUntilChanged passes a value to LoadStateCollector only when it differs from the
        // one before.
        viewLifecycleOwner.lifecycleScope.launch {
            MappedPagingFlow(eventsAdapter.loadStateFlow)
                .distinctUntilChanged()
                .collect(LoadStateCollector<Any?>(this@UpcomingEventsFragment))
        }

        // The list, the placeholder and flowFree all start hidden here.
        binding.recyclerViewEvents.adapter = eventsAdapter
        binding.flowFree.visibility = View.GONE
        binding.recyclerViewEvents.visibility = View.GONE
        binding.recyclerViewPlaceholder.visibility = View.GONE

        // Waits 500 ms before loading. Both coroutines use the view lifecycle scope, so destroying
        // the view during the wait cancels the load.
        viewLifecycleOwner.lifecycleScope.launch {
            delay(500)
            viewLifecycleOwner.lifecycleScope.launch {
                loadUpcomingEvents()
            }
        }
    }

    /** Submits the user's upcoming events to the list, page by page. */
    suspend fun loadUpcomingEvents() {
        // Suspends for as long as the flow stays active. collectLatest cancels the pending
        // submitData when a newer page set arrives, so only the latest one reaches the adapter.
        eventViewModel.fetchEventAMVsByType(
            EventApiService.EventPath.USERS, authViewModel.repository.getUserId(), EventType.UPCOMING
        ).collectLatest { eventsAdapter.submitData(it) }
    }

    override fun onItemClicked(clickedPosition: Int, item: EventDetailsResponse) {
        listLazy.send(ItemClickLogThunk(clickedPosition,item))
        val mainActivity = getMainActivity()
        if (mainActivity != null) {
            // An event without an id is opened with id 0.
            val eventId = item.eventId ?: 0L
            val fragment = EventDetailsFragment()
            fragment.arguments = BundleFactory.create(
                "ARG_EVENT_ID" to eventId,
                "ARG_EVENT_TYPE" to EventType.UPCOMING
            )
            mainActivity.navigateTo(fragment)
        }
    }

    override fun onShareClicked(shareUrl : String?,errorMsg : String?) {
        // A non-null errorMsg shows an alert first and returns early. ShareInviteClickListener
        // receives shareUrl for the dialog's button.
        if(errorMsg != null)
        {
            AlertDialogFragment.AlertDialogFactory.createWithListener(
                getString(R.string.event_has_started), errorMsg,
                getString(R.string.continue_txt), null,
                0, 0,
                ShareInviteClickListener(this,shareUrl)
            )
                .show(requireActivity().supportFragmentManager, "onShareClicked.AlertDialogFragment")
            return
        }
        // Without an error, the link is shared directly. This does nothing when there is no
        // MainActivity.
        getMainActivity()?.shareText(shareUrl,getString(R.string.share_invitation))
    }
}
