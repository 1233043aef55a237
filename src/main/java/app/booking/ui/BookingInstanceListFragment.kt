/*
 * Shows the instances of one booking as a list, lets the user check and uncheck entries, and
 * reflects the selection in the host activity's title bar. onCreate reads the booking and status
 * arguments and builds the adapter once. onCreateView finds four views and wraps them in a
 * binding, or throws if one is missing. onViewCreated attaches the adapter, shows the placeholder
 * and refresh spinner, and clears any old selection. It then starts a load-state collector and,
 * after 500 ms, the instance collector. binding is non-null only between onCreateView and
 * onDestroyView, so every binding!! use must fall in that window.
 */
package app.booking.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.facebook.shimmer.ShimmerFrameLayout
import com.jalletia.one.facility.constants.BookingStatus
import com.jalletia.one.facility.model.BookingDetailsResponse
import com.jalletia.one.facility.model.BookingInstanceDetails
import com.jalletia.one.facility.viewmodel.FacilityViewModel
import com.jalletia.one.facility.viewmodel.RenewApplicationRouteProvider
import com.jalletia.one.facility.viewmodel.ViewModelLogSupplier
import com.jalletia.one.view.activity.MainActivity
import app.di.ColorRes
import app.di.DrawableRes
import app.di.LayoutIds
import app.di.ViewIds
import app.lambdas.UiMessageSupplier
import app.ui.list.BookingInstanceAdapter
import listeners.ItemClickListener
import app.util.getParcelableCompat
import app.util.getSerializableCompat
import drawable.DrawableLoader
import report.ReportPostCallback
import rx.EventChannel
import rx.LazyFactory
import ui.binding.BookingInstancesLayoutBinding
import view.ViewFinder
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch

class BookingInstanceListFragment : HiltFragmentBaseP(), ItemClickListener<Any> {

    val actionQueue: EventChannel = LazyFactory.create(RenewApplicationRouteProvider(3))

    /**
     * Set in onCreate; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var status: BookingStatus

    override fun onItemClicked(position: Int, item: Any) {
        // The adapter must pass a Pair of instance and new checked state; any other item type
        // throws ClassCastException here.
        val pair = item as Pair<BookingInstanceDetails, Boolean>

        actionQueue.send(
            ItemClickLog(
                position,
                pair,
            ),
        )

        val (bookingInstance, isChecked) = pair

        // The list keeps duplicates: checking the same instance twice stores it twice, and one
        // uncheck removes only the first copy.
        if (isChecked) {
            selectedBookings.add(bookingInstance)
        } else {
            selectedBookings.remove(bookingInstance)
        }

        actionQueue.send(ReportPostCallback(this, 3))

        val mainActivity = getMainActivity()
        // The title-bar text shows only while at least one instance is selected. For example,
        // checking one entry sets it visible, and unchecking that entry hides it again.
        mainActivity?.setTextVisible(selectedBookings.isNotEmpty())
    }

    /**
     * Does nothing unless the host is MainActivity. UPCOMING shows a red-tinted delete icon with
     * the text hidden; every other status clears the icon.
     */
    override fun onConfigureTitleBar() {
        val mainActivity = getMainActivity()
        if (mainActivity != null) {
            mainActivity.setRightText(null)

            when (status) {
                BookingStatus.UPCOMING -> {
                    val drawable = DrawableLoader.load(requireContext(), DrawableRes.ic_topbar_system_delete)
                    mainActivity.setDrawableTinted(drawable, ColorRes.clickable_color_red)
                    mainActivity.setTextVisible(false)
                }

                else -> {
                    mainActivity.setDrawable(null)
                }
            }
        }
    }

    // ----------------------------------------------- LIFECYCLE METHODS -----------------------------------------------

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Missing arguments fall back to NOT_AVAILABLE and UPCOMING, so a fragment created without
        // arguments behaves like an upcoming list.
        booking = arguments?.getParcelableCompat("ARG_BOOKING", BookingDetailsResponse::class.java)
            ?: BookingDetailsResponse.NOT_AVAILABLE
        status = arguments?.getSerializableCompat("ARG_STATUS", BookingStatus::class.java)
            ?: BookingStatus.UPCOMING
        // Built once per fragment, not per view, so the same adapter is reused when the view is
        // recreated; status and booking must already be set.
        bookingInstancesAdapter = BookingInstanceAdapter(this, status, booking.allDay)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(LayoutIds.booking_instance_list_page_fragment, container, false)
        val constraintLayoutMain = view as ConstraintLayout
        // Id of the view being looked up, so a missing one can be reported by name
        var id = ViewIds.recyclerViewBookings
        // Each successful lookup moves id to the next view, so the final throw names the first
        // view that was not found.
        val recyclerViewBookings = ViewFinder.find(id, view) as RecyclerView?
        if (recyclerViewBookings != null) {
            id = ViewIds.recyclerViewPlaceholder
            val recyclerViewPlaceholder =
                ViewFinder.find(id, view) as ShimmerFrameLayout?
            if (recyclerViewPlaceholder != null) {
                id = ViewIds.swipeRefreshLayout
                val swipeRefreshLayout =
                    ViewFinder.find(id, view) as SwipeRefreshLayout?
                if (swipeRefreshLayout != null) {
                    id = ViewIds.textViewFree
                    val textViewFree = ViewFinder.find(id, view) as TextView?
                    if (textViewFree != null) {
                        this.binding = BookingInstancesLayoutBinding(
                            textViewFree,
                            constraintLayoutMain,
                            recyclerViewBookings,
                            swipeRefreshLayout,
                            recyclerViewPlaceholder,
                        )
                        recyclerViewBookings.layoutManager = LinearLayoutManager(recyclerViewBookings.context)
                        val divider = DividerItemDecoration(recyclerViewBookings.context, DividerItemDecoration.VERTICAL)
                        // The !! throws NullPointerException if the divider drawable cannot be
                        // loaded.
                        divider.setDrawable(DrawableLoader.load(requireContext(), DrawableRes.margin_divider)!!)
                        recyclerViewBookings.addItemDecoration(divider)
                        binding!!.swipeRefreshLayout.setOnRefreshListener(BookingRefreshListener(this))
                        return binding!!.root
                    }
                }
            }
        }
        // Reached only when a lookup returned null; id still holds that view's resource id.
        throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(id)))
    }

    override fun onDestroyView() {
        // Puts the placeholder back and hides the list before dropping the binding. Calling this
        // with no view created throws on binding!!.
        binding!!.recyclerViewPlaceholder.isVisible = true
        binding!!.recyclerViewBookings.isVisible = false
        binding = null

        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()

        actionQueue.send(ViewModelLogSupplier(this, 3))

        // Same title-bar setup as onConfigureTitleBar, except the text follows the current
        // selection instead of being forced off, and UPCOMING also launches an extra action.
        getMainActivity()?.let {
            when (status) {

                BookingStatus.UPCOMING -> {
                    val drawable = DrawableLoader.load(requireContext(), DrawableRes.ic_topbar_system_delete)
                    it.setDrawableTinted(drawable, ColorRes.clickable_color_red)
                    it.setTextVisible(selectedBookings.isNotEmpty())
                    it.launchAction(UiMessageSupplier(this, 5))
                }

                else -> {
                    it.setDrawable(null)
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewLifecycleOwner.lifecycleScope.launch {
            // Reduces the paging states to the refresh state and drops repeated equal values, so
            // the collector sees only changes.
            PagingDataItemFlow(bookingInstancesAdapter.loadStateFlow).distinctUntilChanged()
                .collect(BookingInstancesLoadStateCollector(this@BookingInstanceListFragment))
        }

        val recyclerView = binding!!.recyclerViewBookings
        recyclerView.adapter = bookingInstancesAdapter
        recyclerView.isVisible = false

        // The placeholder is hidden and then shown again, so it ends up visible with the list
        // hidden and the spinner running until the collectors update them.
        binding!!.recyclerViewPlaceholder.isVisible = false
        binding!!.swipeRefreshLayout.isRefreshing = true
        binding!!.recyclerViewBookings.isVisible = false
        binding!!.recyclerViewPlaceholder.isVisible = true

        // Each new view starts with no selection. Both the fragment's list and the adapter's
        // positions are cleared, and the full redraw unchecks every visible row.
        selectedBookings.clear()
        bookingInstancesAdapter.selectedPositions.clear()
        bookingInstancesAdapter.notifyDataSetChanged()

        viewLifecycleOwner.lifecycleScope.launch {
            // Waits 500 ms before collecting. Both coroutines use the view's lifecycleScope,
            // so they stop when the view is destroyed.
            delay(500)
            // Runs as a child of the delayed coroutine, so it is cancelled with the view as well.
            launch {
                BookingInstancesCollector(this@BookingInstanceListFragment).collect()
            }
        }
    }

    lateinit var bookingInstancesAdapter: BookingInstanceAdapter
    /**
     * Non-null only from onCreateView until onDestroyView sets it back to null.
     */
    var binding: BookingInstancesLayoutBinding? = null

    lateinit var booking: BookingDetailsResponse
    val viewModel: FacilityViewModel by viewModels()

    /**
     * Shared by onItemClicked and onResume, and cleared every time a view is created.
     */
    val selectedBookings = mutableListOf<BookingInstanceDetails>()

    override fun getMainActivity(): MainActivity? {
        // The safe cast yields null under any other host, and callers then skip their title-bar
        // updates.
        return activity as? MainActivity
    }
}
