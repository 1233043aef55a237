/*
 * Shows a paged list of bookings for one status taken from the fragment arguments, with
 * pull-to-refresh, a create button and item clicks that open a details screen. onCreate fixes the
 * status and builds the adapter before any view exists. onCreateView binds the required child
 * views and throws if one is missing. onViewCreated attaches the adapter, hides the list, empty
 * text and create button, and starts collecting adapter load states in the view's lifecycle. After
 * a 500 ms delay it triggers the first reloadBookings, which swipe-to-refresh also calls.
 */
package app.booking.ui

import com.jalletia.one.R
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.Space
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.ui.list.BookingListAdapter
import ui.binding.BookingsLayoutBinding
import rx.EventChannel
import rx.LazyFactory
import listeners.ItemClickListener
import listeners.ShareClickHandler
import drawable.DrawableLoader
import app.util.getSerializableCompat
import view.ViewLookup
import com.facebook.shimmer.ShimmerFrameLayout
import com.jalletia.one.facility.constants.BookingStatus
import com.jalletia.one.facility.model.BookingDetailsResponse
import com.jalletia.one.facility.viewmodel.FacilityViewModel
import com.jalletia.one.view.activity.AccountInitMessageSupplier
import com.jalletia.one.view.activity.MainActivity
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.paging.LoadState

class BookingListFragment2 : HiltFragmentBaseR(), ItemClickListener<Any?>, ShareClickHandler {

    /**
     * Set in onCreate, passed to the adapter, and used in onViewCreated to choose the empty-list
     * text.
     */
    lateinit var status: BookingStatus
    /**
     * Non-null only between a successful onCreateView and onDestroyView; every binding!! below
     * relies on being called inside that window.
     */
    var binding: BookingsLayoutBinding? = null
    /**
     * Built once in onCreate so it outlives view recreation, and attached to each new RecyclerView
     * in onViewCreated.
     */
    lateinit var bookingsAdapter: BookingListAdapter

    /**
     * Receives a click log event for every item click in onItemClicked.
     */
    val eventChannel = LazyFactory.create(AccountInitMessageSupplier(2))
    val viewModel: FacilityViewModel by viewModels()


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With no arguments or no ARG_STATUS entry the status falls back to UPCOMING, so the empty
        // text becomes booking_no_upcoming.
        status = arguments?.getSerializableCompat("ARG_STATUS", BookingStatus::class.java)
            ?: BookingStatus.UPCOMING
        bookingsAdapter = BookingListAdapter(this, this, status)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.booking_list_page_fragment, container, false)
        // Each required child is looked up in turn; the id of the first missing one is reported below
        var missingId = R.id.buttonCreate
        val buttonCreate = ViewLookup.findChildViewById(missingId, view) as Button?
        if (buttonCreate != null) {
            // The cast requires the layout's root to be a ConstraintLayout; any other root type
            // throws ClassCastException here.
            val root = view as ConstraintLayout
            missingId = R.id.recyclerViewBookings
            val recyclerViewBookings = ViewLookup.findChildViewById(missingId, view) as RecyclerView?
            if (recyclerViewBookings != null) {
                missingId = R.id.recyclerViewPlaceholder
                val recyclerViewPlaceholder = ViewLookup.findChildViewById(missingId, view) as ShimmerFrameLayout?
                if (recyclerViewPlaceholder != null) {
                    missingId = R.id.spacer
                    // The spacer must exist for the view to be accepted, although it is not stored
                    // in the binding.
                    if ((ViewLookup.findChildViewById(missingId, view) as Space?) != null) {
                        missingId = R.id.swipeRefreshLayout
                        val swipeRefreshLayout = ViewLookup.findChildViewById(missingId, view) as SwipeRefreshLayout?
                        if (swipeRefreshLayout != null) {
                            missingId = R.id.textViewFree
                            val textViewFree = ViewLookup.findChildViewById(missingId, view) as TextView?
                            if (textViewFree != null) {
                                binding = BookingsLayoutBinding(
                                    root,
                                    buttonCreate,
                                    recyclerViewBookings,
                                    recyclerViewPlaceholder,
                                    swipeRefreshLayout,
                                    textViewFree
                                )
                                recyclerViewBookings.layoutManager = LinearLayoutManager(recyclerViewBookings.context)
                                val decoration = DividerItemDecoration(recyclerViewBookings.context, DividerItemDecoration.VERTICAL)
                                // The !! makes view creation fail with an exception if the divider
                                // drawable cannot be loaded.
                                decoration.setDrawable(
                                    DrawableLoader.getDrawable(requireContext(), R.drawable.margin_divider)!!
                                )
                                recyclerViewBookings.addItemDecoration(decoration)
                                // Pull-to-refresh runs the same reload path as the delayed first
                                // load in onViewCreated.
                                binding!!.swipeRefreshLayout.setOnRefreshListener {
                                    reloadBookings()
                                }
                                binding!!.buttonCreate.setOnClickListener(RecurrenceClickListener(this))
                                return binding!!.root
                            }
                        }
                    }
                }
            }
        }
        // missingId still holds the id of the lookup that failed; for example, a missing
        // recyclerViewPlaceholder puts that id's resource name into the exception message.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onDestroyView() {
        // The progress and list visibilities are reset before binding is cleared, and binding is
        // cleared before super so the destroyed view is not kept.
        binding!!.progress.visibility = View.VISIBLE
        binding!!.recyclerViewBookings.visibility = View.GONE
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The collector runs in the view's lifecycleScope, not the fragment's, and
        // distinctUntilChanged passes on only changed load states.
        viewLifecycleOwner.lifecycleScope.launch {
            // The collector receives the fragment so it can switch views per load state, and it
            // stops when the view's lifecycle ends.
            PagingDataItemFlow(bookingsAdapter.loadStateFlow)
                .distinctUntilChanged()
                .collect(BookingsLoadStateCollector<LoadState>(this@BookingListFragment2))
        }

        // Non-null here because onCreateView either returned a bound view or threw.
        val b = binding!!
        val recyclerView = b.recyclerViewBookings
        val textView = b.textViewFree
        recyclerView.adapter = bookingsAdapter
        // The list, empty text and create button all start hidden, so they stay hidden until the
        // load-state collector changes them.
        recyclerView.visibility = View.GONE
        b.progress.visibility = View.GONE
        // The when has no else branch, so it must name every BookingStatus to compile; adding a
        // status means adding a string here.
        val noBookings = when (status) {
            BookingStatus.UPCOMING -> getString(R.string.booking_no_upcoming)
            BookingStatus.PENDING -> getString(R.string.booking_no_pending)
            BookingStatus.PAST -> getString(R.string.booking_no_past)
        }
        textView.text = noBookings
        textView.visibility = View.GONE
        b.buttonCreate.visibility = View.GONE
        // Uses the fragment's lifecycleScope rather than the view's; if the fragment is destroyed
        // during the 500 ms delay, the first reload is cancelled.
        lifecycleScope.launch {
            delay(500)
            reloadBookings()
        }
    }

    fun reloadBookings() {
        // Each call launches a separate collection, so a swipe during the initial delay can start
        // a second load alongside the first.
        lifecycleScope.launch {
            FacilityFlowCollector(this@BookingListFragment2).collect()
        }
    }

    override fun onConfigureTitleBar() {
    }

    override fun onItemClicked(position: Int, item: Any?) {
        // The cast assumes every adapter item is a BookingDetailsResponse; any other item throws
        // ClassCastException.
        val booking = item as BookingDetailsResponse
        // The click is logged even when no MainActivity is available to navigate.
        eventChannel.post(BookingClickLog(position, booking))
        val mainActivity = getMainActivity()
        if (mainActivity != null) {
            val fragment = BookingDetailsFragment()
            // The details screen opens for this booking id with the payment flag set to false.
            fragment.arguments = bundleOf(
                "ARG_BOOKING_ID" to booking.bookingId,
                "ARG_MAKE_PAYMENT" to false
            )
            mainActivity.navigateTo(fragment)
        }
    }

    override fun onShareClicked(message: String?, subject: String?) {
        // The subject argument is not passed on; the shared subject is always the share_invitation
        // string.
        getMainActivity()?.shareText(message, getString(R.string.share_invitation))
    }

    /**
     * Returns null when the host is not a MainActivity or the fragment is detached, so clicks and
     * shares then do nothing.
     */
    override fun getMainActivity(): MainActivity? = activity as? MainActivity
}
