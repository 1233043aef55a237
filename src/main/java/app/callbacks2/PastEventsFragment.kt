/*
 * Shows past events in a RecyclerView fed by a paging adapter, with a shimmer placeholder, a
 * no-events label and swipe-to-refresh. onCreateView checks each required view, builds the binding
 * and returns its root. Later lifecycle methods read the binding through binding!!. onViewCreated
 * attaches the adapter and watches its refresh load state through MappedPagingFlow and
 * PagingFlowCollector. After a short delay it starts CollectPastEventsJob. Item clicks send a log
 * message on the event channel and open an EventDetailsFragment for the chosen event.
 */
package app.callbacks2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.facebook.shimmer.ShimmerFrameLayout
import com.jalletia.one.auth.viewmodel.AuthViewModel
import com.jalletia.one.event.constants.EventType
import com.jalletia.one.event.model.EventDetailsResponse
import com.jalletia.one.event.viewmodel.EventViewModel
import com.jalletia.one.view.activity.BaseActivity
import com.jalletia.one.view.activity.MainActivity
import drawable.DrawableLoader
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch
import app.di.DrawableRes
import app.di.LayoutIds
import app.di.ViewIds
import app.ui.list.EventListAdapter
import bundles.BundleFactory
import rx.EventChannel
import rx.LazyFactory
import listeners.ItemClickListener
import ui.binding.PastEventsBinding

/**
 * Receives item clicks from pastEventsAdapter, which is constructed with this fragment as its
 * listener.
 */
class PastEventsFragment : BaseInjectedFragment(), ItemClickListener<EventDetailsResponse> {

    companion object {
        const val DEFAULT_INDEX = 0
    }

    /**
     * Null until onCreateView assigns it; every other use dereferences it with !!, so those calls
     * must come after onCreateView.
     */
    var binding: PastEventsBinding? = null
    /**
     * Created through LazyFactory with an empty block; onItemClicked sends click log messages on
     * it.
     */
    val eventBus: EventChannel = LazyFactory.create {}
    val authViewModel by viewModels<AuthViewModel>()
    val eventViewModel by viewModels<EventViewModel>()
    /**
     * Built once per fragment instance for the PAST event type, so it outlives each view;
     * onViewCreated attaches it to every new RecyclerView.
     */
    val pastEventsAdapter = EventListAdapter(EventType.PAST, this, null)

    override fun onConfigureTitleBar() {
    }

    override fun getMainActivity(): MainActivity? {
        return activity as? MainActivity
    }

    /**
     * Looks up the four required child views in turn and throws NullPointerException naming the
     * first missing ID by its resource name.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(LayoutIds.past_events_fragment, container, false)
        // The cast throws ClassCastException if the layout's root is not a ConstraintLayout.
        val rootView = view as ConstraintLayout
        val recyclerViewEvents = view.findViewById<RecyclerView>(ViewIds.recyclerViewEvents)
        
        if (recyclerViewEvents == null) {
            throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(ViewIds.recyclerViewEvents)))
        } else {
            val recyclerViewPlaceholder = view.findViewById<ShimmerFrameLayout>(ViewIds.recyclerViewPlaceholder)
            
            if (recyclerViewPlaceholder == null) {
                throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(ViewIds.recyclerViewPlaceholder)))
            } else {
                val swipeRefreshLayout = view.findViewById<SwipeRefreshLayout>(ViewIds.swipeRefreshLayout)
                
                if (swipeRefreshLayout == null) {
                    throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(ViewIds.swipeRefreshLayout)))
                } else {
                    val textViewNoEvents = view.findViewById<TextView>(ViewIds.textViewNoEvents)
                    
                    if (textViewNoEvents == null) {
                        throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(ViewIds.textViewNoEvents)))
                    } else {
                        // binding is assigned only once all four lookups have succeeded.
                        binding = PastEventsBinding(textViewNoEvents, rootView, recyclerViewEvents, swipeRefreshLayout, recyclerViewPlaceholder)
                        
                        recyclerViewEvents.layoutManager = LinearLayoutManager(recyclerViewEvents.context)
                        val divider = DividerItemDecoration(recyclerViewEvents.context, DividerItemDecoration.VERTICAL)
                        // The !! throws if DrawableLoader returns null for the divider drawable;
                        // requireContext is usable here because the fragment is attached while
                        // creating its view.
                        divider.setDrawable(DrawableLoader.load(requireContext(), DrawableRes.margin_divider)!!)
                        recyclerViewEvents.addItemDecoration(divider)
                        
                        // Reads swipeRefreshLayout through binding, so it has to come after the
                        // assignment above; the handler receives this fragment.
                        binding!!.swipeRefreshLayout.setOnRefreshListener(SwipeRefreshHandler(this))
                        
                        return binding!!.root
                    }
                }
            }
        }
    }

    /**
     * Restores the placeholder-visible, list-hidden state on the outgoing view before super runs;
     * binding must still be set here or the !! throws.
     */
    override fun onDestroyView() {
        binding!!.recyclerViewPlaceholder.visibility = View.VISIBLE
        binding!!.recyclerViewEvents.visibility = View.GONE
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        
        // Collect the adapter's mapped flow
        viewLifecycleOwner.lifecycleScope.launch {
            // Only refresh-state changes reach PagingFlowCollector. MappedPagingFlow reduces each
            // CombinedLoadStates to its refresh state, and distinctUntilChanged drops repeats, so
            // append or prepend progress alone triggers nothing. Collection is cancelled with the
            // view lifecycle.
            MappedPagingFlow(pastEventsAdapter.loadStateFlow)
                .distinctUntilChanged()
                .collect(PagingFlowCollector(this@PastEventsFragment))
        }
        
        // All three content views start hidden; nothing in this method makes any of them visible
        // again.
        binding!!.recyclerViewEvents.adapter = pastEventsAdapter
        binding!!.textViewNoEvents.visibility = View.GONE
        binding!!.recyclerViewEvents.visibility = View.GONE
        binding!!.recyclerViewPlaceholder.visibility = View.GONE
        
        // Scoped to the view lifecycle, so if the view is destroyed within the 500 ms, the delay
        // is cancelled and CollectPastEventsJob never starts.
        viewLifecycleOwner.lifecycleScope.launch {
            // Wait 500 ms before starting the next job
            delay(500)
            
            // Launched on the view's lifecycleScope directly, so the job is not a child of the
            // delaying coroutine.
            viewLifecycleOwner.lifecycleScope.launch(block = CollectPastEventsJob(this@PastEventsFragment))
        }
    }

    /**
     * The click is logged on eventBus before navigation, and navigation is skipped when the
     * hosting activity is not a MainActivity.
     */
    override fun onItemClicked(position: Int, item: EventDetailsResponse) {
        eventBus.send(LazyClickedItemLogMessage(position, item))
        
        // Navigate to event details
        getMainActivity()?.let { mainActivity ->
            EventDetailsFragment().apply {
                // A null eventId is passed as 0L, so the details screen always receives an ID
                // argument, possibly 0.
                arguments = BundleFactory.create(
                    "ARG_EVENT_ID" to (item.eventId ?: 0L),
                    "ARG_EVENT_TYPE" to EventType.PAST
                )
            }.let { eventFragment ->
                BaseActivity.navigateTo(mainActivity, eventFragment, false, 14)
            }
        }
    }
}
