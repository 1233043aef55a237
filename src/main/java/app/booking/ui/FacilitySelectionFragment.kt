/*
 * Shows the facility time slots that match booking criteria passed in the fragment arguments, and
 * opens a detail screen for the slot the user taps. onCreate reads the criteria, the booking type
 * and an optional monthly option, and builds the date and time texts from them. onCreateView
 * checks the required views, builds the binding and sets up a one-column grid, and onViewCreated
 * fills the time slot label. Each onResume waits half a second and then loads slots on the view
 * model's IO dispatcher into a fresh LiveData observed with the view's lifecycle. The binding
 * exists only from onCreateView until onDestroyView.
 */
package app.booking.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.facebook.shimmer.ShimmerFrameLayout
import com.jalletia.one.common.model.SystemData
import com.jalletia.one.event.constants.RecurrenceType
import com.jalletia.one.facility.model.FacilityTimeSlotInfo
import com.jalletia.one.facility.model.TimeSlotCriteria
import com.jalletia.one.facility.viewmodel.FacilityViewModel
import com.jalletia.one.facility.viewmodel.TimeSlotsLoader
import com.jalletia.one.view.activity.MainActivity
import listeners.ItemClickListener
import app.callbacks2.DialogCancelThunk
import app.di.DrawableRes
import app.di.LayoutIds
import app.di.DimenRes
import res.StringResIds
import app.di.ViewIds
import app.session.handleFacilitiesResource
import com.jalletia.common.model.Resource
import app.session.TextUtils2
import app.shared2.SpacingItemDecoration
import rx.LazyFactory
import app.util.getParcelableCompat
import app.util.getSerializableCompat
import ui.binding.ProgressBinding2
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import io.github.oshai.kotlinlogging.KotlinLogging
import rx.logger

class FacilitySelectionFragment : Hilt_FacilitySelectionFragment(), ItemClickListener<Any> {

    /**
     * Set in onCreateView and cleared in onDestroyView, so the !! uses in this class must run
     * while the view exists.
     */
    var binding: ProgressBinding2? = null

    /**
     * Filled in onCreate from ARG_CRITERIA; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var criteria: TimeSlotCriteria
    private lateinit var recurrenceType: RecurrenceType
    private var monthlyOption: SystemData? = null
    /**
     * dateInfo and timeInfo are display texts derived in onCreate and combined into the time slot
     * label in onViewCreated.
     */
    private lateinit var dateInfo: String
    private lateinit var timeInfo: String
    private var startTime: String? = null
    private var endTime: String? = null
    private val actionQueue = LazyFactory.create {}
    private val viewModelProvider: Lazy<FacilityViewModel> = viewModels()
    /**
     * Lazy because resources need an attached context; it is first read in onCreateView and cast
     * to Number there.
     */
    private val itemSpacing: Lazy<Any?> = lazy { resources.getDimensionPixelSize(DimenRes.spacing_16dp) }

    override fun onItemClicked(position: Int, item: Any) {
        // Throws ClassCastException if the adapter hands over anything other than a
        // FacilityTimeSlotInfo.
        val info = item as FacilityTimeSlotInfo
        actionQueue.post(SlotClickLog(position, info))
        val activity = getMainActivity()
        // Without a MainActivity host the click is still posted to actionQueue, but nothing opens.
        if (activity != null) {
            val fragment: Fragment = FacilityDetailFragment()
            // Start and end time are passed even for all-day criteria; they are the values copied
            // from the criteria in onCreate.
            fragment.arguments = bundleOf(
                "ARG_FACILITY_TIMESLOTS" to info,
                "ARG_DATE" to dateInfo,
                "ARG_ALL_DAY" to criteria.allDay,
                "ARG_START_TIME" to startTime,
                "ARG_END_TIME" to endTime,
                "ARG_MONTHLY_OPTION" to monthlyOption
            )
            activity.showFragment(fragment)
        }
    }

    override fun onConfigureTitleBar() {
        // Leaves the title bar untouched when the host is not a MainActivity.
        val activity = getMainActivity() ?: return
        activity.updateState()
        activity.setSubtitle(activity.getString(StringResIds.select_facility))
        activity.setDrawableAsync(ContextCompat.getDrawable(requireContext(), DrawableRes.ic_topbar_system_chevron_left))
        activity.setTextAsync(null)
        activity.observeListener(DialogCancelThunk(activity, 4))
        activity.setDrawable(null)
        activity.setRightText(null)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The criteria and booking type are required, and a missing one fails here with a
        // NullPointerException; the monthly option may be null.
        criteria = arguments?.getParcelableCompat("ARG_CRITERIA", TimeSlotCriteria::class.java)!!
        recurrenceType = arguments?.getSerializableCompat("ARG_BOOKING_TYPE", RecurrenceType::class.java)!!
        monthlyOption = arguments?.getParcelableCompat("ARG_MONTHLY_OPTION", SystemData::class.java)
        // A recurring booking shows the start and end date through the range_dash_string resource;
        // any other type shows only the start date, passed through TextUtils2.orDash.
        dateInfo = if (recurrenceType == RecurrenceType.RECURRING) {
            getString(StringResIds.range_dash_string, criteria.startDate, criteria.endDate)
        } else {
            TextUtils2.orDash(criteria.startDate)
        }
        // All-day criteria show the all_day text; otherwise the start and end time go through the
        // same range resource.
        timeInfo = if (criteria.allDay) {
            getString(StringResIds.all_day)
        } else {
            getString(StringResIds.range_dash_string, criteria.startTime, criteria.endTime)
        }
        startTime = criteria.startTime
        endTime = criteria.endTime
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated without attaching; the cast throws ClassCastException if the layout root is not
        // a ConstraintLayout.
        val rootView = inflater.inflate(LayoutIds.facility_selection_fragment, container, false)
        val rootLayout = rootView as ConstraintLayout
        // Tracks the view currently looked up so a missing one can be reported
        var id = ViewIds.recyclerViewFacilities
        // Views are checked in a fixed order, and id always holds the one being looked up, so the
        // first missing view is the one named in the exception at the end. The separator, info and
        // label views are only checked, not kept in the binding.
        val recyclerView: RecyclerView? = rootView.findViewById(id)
        if (recyclerView != null) {
            id = ViewIds.recyclerViewPlaceholder
            val shimmerLayout: ShimmerFrameLayout? = rootView.findViewById(id)
            if (shimmerLayout != null) {
                id = ViewIds.separator
                if (rootView.findViewById<FrameLayout>(id) != null) {
                    id = ViewIds.textViewInfo
                    if (rootView.findViewById<TextView>(id) != null) {
                        id = ViewIds.textViewLabel
                        if (rootView.findViewById<TextView>(id) != null) {
                            id = ViewIds.textViewTimeslot
                            val timeSlotText: TextView? = rootView.findViewById(id)
                            if (timeSlotText != null) {
                                val newBinding = ProgressBinding2(rootLayout, recyclerView, shimmerLayout, timeSlotText)
                                this.binding = newBinding

                                // A grid with a span count of one lays the slots out as a single
                                // column.
                                recyclerView.layoutManager = GridLayoutManager(getMainActivity(), 1)
                                recyclerView.addItemDecoration(
                                    SpacingItemDecoration(1, (itemSpacing.value as Number).toInt(), true)
                                )
                                return newBinding.root
                            }
                        }
                    }
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(id))
    }

    override fun onResume() {
        actionQueue.post { "onResume" }
        super.onResume()
        // Runs in the fragment's lifecycleScope, so leaving before the 500 ms delay ends cancels
        // the load. Every resume starts a new load with its own LiveData.
        lifecycleScope.launch {
            delay(500L)
            val facilityViewModel = viewModelProvider.value
            val currentCriteria = criteria
            val loadData = MutableLiveData<Resource<List<FacilityTimeSlotInfo>>>()
            // The load runs in the view model's scope on its IO dispatcher, so it is not cancelled
            // with this coroutine; results reach the fragment only through loadData.
            facilityViewModel.viewModelScope.launch(
                facilityViewModel.dispatchers.io
            ) {
                TimeSlotsLoader(loadData, facilityViewModel, currentCriteria).invoke()
            }
            // The view may be gone after the delay; then the value is null and the results are
            // never observed.
            val owner = viewLifecycleOwnerLiveData.value
            if (owner != null) {
                // Observing with the view's lifecycle owner detaches the observer when the view is
                // destroyed.
                loadData.observe(owner, Observer { handleFacilitiesResource(it) })
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        actionQueue.post { "onViewCreated: savedInstanceState = $savedInstanceState" }
        super.onViewCreated(view, savedInstanceState)
        // Relies on onCreateView having set binding and onCreate having built dateInfo and
        // timeInfo.
        binding!!.timeSlotText.text = getString(StringResIds.two_lines, dateInfo, timeInfo)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view references once the view is gone, while the fragment itself may stay on
        // the back stack.
        binding = null
    }

    /**
     * Returns null when the host is not a MainActivity, and callers then skip their work.
     */
    override fun getMainActivity(): MainActivity? = activity as? MainActivity

    companion object {
        /** Leaves the screen the way its title bar's back button and the dialogs do. */
        @JvmStatic
        fun onDone(fragment: FacilitySelectionFragment) {
            fragment.getMainActivity()?.popBackStackTo(null)
        }
    }
}
