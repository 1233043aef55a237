/*
 * Shows the instances of one event in a paged list where the user can tick instances. onCreate
 * reads the event and status from the arguments and builds the adapter, and onCreateView binds the
 * views. onViewCreated then collects the adapter's load states and, after a delay, starts loading.
 * Ticks arrive through onItemClicked and are kept in selectedEvents, whose emptiness decides
 * whether the title bar text shows. For upcoming events the title bar shows a red tinted delete
 * icon.
 */
package app.callbacks2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.facebook.shimmer.ShimmerFrameLayout
import com.jalletia.one.event.constants.ActivityStatus
import com.jalletia.one.event.model.EventDetailsResponse
import com.jalletia.one.event.model.EventInstanceDetails
import com.jalletia.one.event.viewmodel.EventViewModel
import com.jalletia.one.view.activity.BaseActivity
import com.jalletia.one.view.activity.MainActivity
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch
import app.callbacks.LazyMessageSupplier
import app.di.ColorRes
import app.di.DrawableRes
import app.di.LayoutIds
import app.di.ViewIds
import app.ui.list.EventBookingAdapter
import ui.binding.EventInstanceListPageBinding
import drawable.DrawableLoader
import view.ViewFinder
import rx.LazyFactory
import listeners.ItemClickListener
import app.util.getParcelableCompat
import app.util.getSerializableCompat
import androidx.recyclerview.widget.DividerItemDecoration

/**
 * Implements ItemClickListener so the adapter, which receives this fragment in onCreate, can
 * report ticked and unticked rows back here.
 */
class EventInstanceListFragment2 : GeneratedFragmentBase2(), ItemClickListener<Any> {

    val dispatchQueue = LazyFactory.create(AuthLogThunk(0))
    val viewModel: EventViewModel by viewModels()

    lateinit var eventInstancesAdapter: EventBookingAdapter
    /**
     * Non-null only between a successful onCreateView and onDestroyView; the `!!` uses below rely
     * on that window.
     */
    var binding: EventInstanceListPageBinding? = null
    lateinit var event: EventDetailsResponse
    lateinit var status: ActivityStatus
    /**
     * Instances the user has ticked, in tick order; it is cleared together with the adapter's
     * checkedItems whenever the view is created.
     */
    val selectedEvents = ArrayList<EventInstanceDetails>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Falls back to EventDetailsResponse.NOT_AVAILABLE when there are no arguments or the key
        // is absent.
        event = arguments?.getParcelableCompat("ARG_EVENT", EventDetailsResponse::class.java) ?: EventDetailsResponse.NOT_AVAILABLE
        // A missing status is treated as UPCOMING, which turns on the delete icon and selection
        // text in the title bar.
        status = arguments?.getSerializableCompat("ARG_STATUS", ActivityStatus::class.java) ?: ActivityStatus.UPCOMING
        // Built in onCreate rather than onCreateView, so the adapter outlives view recreation; a
        // null allDay is passed as false.
        eventInstancesAdapter = EventBookingAdapter(this, status, event.allDay ?: false)

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Not attached to the container here; the fragment manager attaches the returned view. The
        // cast throws ClassCastException if the layout's root is not a ConstraintLayout.
        val root = inflater.inflate(LayoutIds.event_instance_list_page_fragment, container, false) as ConstraintLayout
        // Id of the view looked up last, reported if it is missing
        var missingId = ViewIds.recyclerViewEvents
        val recyclerView = ViewFinder.findChildViewById(missingId, root) as RecyclerView?
        if (recyclerView != null) {
            missingId = ViewIds.recyclerViewPlaceholder
            val placeholder = ViewFinder.findChildViewById(missingId, root) as ShimmerFrameLayout?
            if (placeholder != null) {
                missingId = ViewIds.swipeRefreshLayout
                val swipeRefresh = ViewFinder.findChildViewById(missingId, root) as SwipeRefreshLayout?
                if (swipeRefresh != null) {
                    missingId = ViewIds.textViewFree
                    val textViewFree = ViewFinder.findChildViewById(missingId, root) as TextView?
                    if (textViewFree != null) {
                        // The binding is only built once all four lookups succeed; any null falls
                        // through to the exception below.
                        binding = EventInstanceListPageBinding(textViewFree, root, recyclerView, swipeRefresh, placeholder)

                        val layoutManager = LinearLayoutManager(recyclerView.context)
                        recyclerView.layoutManager = layoutManager

                        val divider =
                            DividerItemDecoration(recyclerView.context, DividerItemDecoration.VERTICAL)
                        val drawable = DrawableLoader.getDrawable(requireContext(), DrawableRes.margin_divider)
                        divider.setDrawable(drawable!!)
                        recyclerView.addItemDecoration(divider)

                        // Non-null local copy of the property so the calls below need no further
                        // `!!`.
                        val binding = binding!!

                        binding.swipeRefresh.setOnRefreshListener(
                            SwipeRefreshListener(this)
                        )

                        val rootView = binding.root
                        return rootView
                    }
                }
            }
        }
        // missingId still holds the id of the failed lookup, e.g. if the swipe layout is absent it
        // names swipeRefreshLayout, not textViewFree.
        val name = root.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $name")
    }

    override fun onDestroyView() {
        // Resets the visibilities before dropping the binding, so the views start as
        // placeholder-shown, list-hidden; this throws if onCreateView never produced a binding.
        binding!!.placeholder.visibility = View.VISIBLE
        binding!!.recyclerView.visibility = View.GONE
        binding = null
        super.onDestroyView()
    }

    /**
     * Runs only while attached to a MainActivity; the right text is cleared in both branches.
     */
    override fun onConfigureTitleBar() {
        getMainActivity()?.run {
            BaseActivity.setRightText(this, null)
            if (status == ActivityStatus.UPCOMING) {
                setDrawableTinted(
                    DrawableLoader.getDrawable(requireContext(), DrawableRes.ic_topbar_system_delete),
                    ColorRes.clickable_color_red
                )
                // Hidden at configuration time; onResume and onItemClicked show it once at least
                // one instance is ticked.
                setTextVisible(false)
            } else {
                BaseActivity.setDrawable(this, null)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        dispatchQueue.log(ChatDbThunk(this, 0))
        getMainActivity()?.run {
            if (status == ActivityStatus.UPCOMING) {
                setDrawableTinted(
                    DrawableLoader.getDrawable(requireContext(), DrawableRes.ic_topbar_system_delete),
                    ColorRes.clickable_color_red
                )
                // Visible only when the selection is non-empty, e.g. after one tick it shows,
                // after unticking that instance it hides again.
                setTextVisible(selectedEvents.isNotEmpty())
                launchAction(
                    DeferredAction(this@EventInstanceListFragment2, 0)
                )
            } else {
                BaseActivity.setDrawable(this, null)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewLifecycleOwner.lifecycleScope.launch {
            // distinctUntilChanged drops a value equal to the one before it, so the collector only
            // reacts when the mapped state changes.
            MappedPagingFlow(eventInstancesAdapter.loadStateFlow).distinctUntilChanged()
                .collect(InstanceLoadStateCollector(this@EventInstanceListFragment2))
        }


        // Initial screen: list hidden, shimmer placeholder shown and refresh spinner running until
        // the load-state collector changes them.
        binding!!.apply {
            recyclerView.adapter = eventInstancesAdapter
            recyclerView.isVisible = false
            placeholder.isVisible = false
            swipeRefresh.isRefreshing = true

            // The placeholder is first set hidden and then shown, so the net result is visible.
            recyclerView.isVisible = false
            placeholder.isVisible = true

            // Clears the selection on both sides so the fragment's list and the adapter's checked
            // set agree, then redraws the rows' check state.
            selectedEvents.clear()
            eventInstancesAdapter.checkedItems.clear()
            eventInstancesAdapter.notifyDataSetChanged()
        }
        // Launched in the view lifecycle scope, so it is cancelled if the view is destroyed before
        // the delay ends.
        viewLifecycleOwner.lifecycleScope.launch {
            // The instances of the event are loaded 500 ms after the view is created.
            delay(500)
            // The collector is given this fragment and is invoked with the launching coroutine's
            // scope.
            EventStatusCollector(this@EventInstanceListFragment2).invoke(this)
        }

    }

    override fun onItemClicked(position: Int, item: Any) {
        // The item is expected to be a Pair of the instance and its new checked state.
        val pair = item as Pair<EventInstanceDetails, Boolean>
        dispatchQueue.log(PairClickLogThunk(position, pair))
        val (details, checked) = pair
        // Ticking adds and unticking removes the first equal entry; ticking A then B gives two
        // entries, unticking both leaves the list empty.
        if (checked) {
            selectedEvents.add(details)
        } else {
            selectedEvents.remove(details)
        }
        dispatchQueue.log(LazyMessageSupplier(this, 1))
        getMainActivity()?.run {
            setTextVisible(selectedEvents.isNotEmpty())
        }
    }

    /**
     * Null when not attached to a MainActivity, which turns every getMainActivity()?.run block
     * into a no-op.
     */
    override fun getMainActivity(): MainActivity? = activity as? MainActivity

}
