/*
 * Shows one facility's details and preselects a range of its time slots in a five-column grid.
 * onCreate reads the arguments into fields, including the start and end times, which come from the
 * first and last slot when allDay is set. onCreateView builds the binding and fails fast if a
 * required view is missing. onViewCreated fills the texts and image, then marks the matching slot
 * range and reports it through the adapter's listener. updateTimeSlots stores the reported slots
 * and fullRange and shows the title bar text only while some slots are chosen.
 */
package app.booking.ui

import app.callbacks2.EventShareAction
import drawable.DrawableLoader
import app.ui.list.TimeSlotAdapter
import app.ui.list.SetSelectionLogB
import app.session.orDash
import app.shared2.SpacingItemDecoration
import com.jalletia.one.R
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.attendance.search.FloorPlanClickHandler
import app.util.getParcelableCompat
import coil.load
import coil.request.CachePolicy
import com.jalletia.one.common.model.SystemData
import com.jalletia.one.facility.model.EquipmentInfo
import com.jalletia.one.facility.model.FacilityInfo
import com.jalletia.one.facility.model.FacilityTimeSlotInfo
import com.jalletia.one.facility.model.TimeSlotInfo
import com.jalletia.one.view.activity.EndTimeAction
import com.jalletia.one.view.activity.MainActivity
import rx.LazyFactory
import ui.binding.FacilityDetailBinding

class FacilityDetailFragment : Hilt_FacilityDetailFragment() {

    /**
     * Lambdas producing strings go to actionQueue through send and post; logger returns this same
     * object.
     */
    val actionQueue = LazyFactory.create(LogFirstFunction1(1))
    val logger get() = actionQueue

    /**
     * Set in onCreate before any other use; being lateinit, reading it earlier throws.
     */
    lateinit var facilityTimeSlot: FacilityTimeSlotInfo
    private lateinit var date: String
    /**
     * When true, startTime and endTime are taken from the slot list instead of the time arguments.
     */
    private var allDay = false
    private var startTime: String? = null
    private var endTime: String? = null
    var monthlyOption: SystemData? = null
    /**
     * Written only by updateTimeSlots; it is null after a rejected selection, together with
     * fullRange false.
     */
    var timeSlots: List<TimeSlotInfo>? = null
    var fullRange = false

    /**
     * Null until onCreateView finds every required view; later code dereferences it with !!, so it
     * must only be used once the view exists.
     */
    private var binding: FacilityDetailBinding? = null

    /**
     * Text visibility starts off here and is switched on by updateTimeSlots once a non-empty
     * selection is reported; the left chevron routes to the back dispatcher.
     */
    override fun onConfigureTitleBar() {
        getMainActivity()?.apply {
            updateState()
            setSubtitle(getString(R.string.select_facility))
            setBusy(true)
            setTextAsync(null)
            setDrawableAsync(DrawableLoader.load(requireContext(), R.drawable.ic_topbar_system_chevron_left))
            observeListener { onBackPressedDispatcher.onBackPressed() }
            setTextVisible(false)
            setRightText(getString(R.string.done))
            setRightDrawable(null)
            launchAction {
                EventShareAction(this@FacilityDetailFragment, 4).invoke()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A missing argument yields a placeholder with FacilityInfo.NOT_AVAILABLE and no slots, so
        // later code never sees an uninitialised value.
        facilityTimeSlot = arguments?.getParcelableCompat("ARG_FACILITY_TIMESLOTS", FacilityTimeSlotInfo::class.java)
            ?: FacilityTimeSlotInfo(FacilityInfo.NOT_AVAILABLE, emptyList(), false)
        date = arguments?.getString("ARG_DATE").orDash()
        // The elvis covers a null arguments bundle; getBoolean itself gives false for an absent
        // key.
        allDay = arguments?.getBoolean("ARG_ALL_DAY") ?: false

        // Example: all-day slots 09:00–10:00 … 17:00–18:00 give startTime 09:00 and endTime 18:00;
        // an empty or null list leaves both null, so onViewCreated skips preselection.
        startTime = if (allDay) {
            facilityTimeSlot.timeSlots?.firstOrNull()?.fromTime
        } else arguments?.getString("ARG_START_TIME")

        endTime = if (allDay) {
            facilityTimeSlot.timeSlots?.lastOrNull()?.toTime
        } else arguments?.getString("ARG_END_TIME")

        monthlyOption = arguments?.getParcelableCompat("ARG_MONTHLY_OPTION", SystemData::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment attaches the returned view itself.
        val view = inflater.inflate(R.layout.facility_details_fragment, container, false)

        // Every required child view is looked up in turn; the first missing one is reported by its id
        var missingId = R.id.buttonFloorPlan
        // Any failed lookup leaves run early, so control falls to the throw below with missingId
        // still holding the id being searched; views not kept, such as labels and the separator,
        // are still checked for existence.
        run {
            val buttonFloorPlan = ViewBindings.findChildViewById<Button>(view, missingId) ?: return@run
            missingId = R.id.cardViewImage
            ViewBindings.findChildViewById<CardView>(view, missingId) ?: return@run
            val root = view as NestedScrollView
            missingId = R.id.imageViewImage
            val imageViewImage = ViewBindings.findChildViewById<ImageView>(view, missingId) ?: return@run
            missingId = R.id.itemContainer
            ViewBindings.findChildViewById<ConstraintLayout>(view, missingId) ?: return@run
            missingId = R.id.recyclerViewTimeslots
            val recyclerViewTimeslots = ViewBindings.findChildViewById<RecyclerView>(view, missingId) ?: return@run
            missingId = R.id.separator
            ViewBindings.findChildViewById<FrameLayout>(view, missingId) ?: return@run
            missingId = R.id.textViewCapacity
            val textViewCapacity = ViewBindings.findChildViewById<TextView>(view, missingId) ?: return@run
            missingId = R.id.textViewCapacityLabel
            ViewBindings.findChildViewById<TextView>(view, missingId) ?: return@run
            missingId = R.id.textViewCategory
            val textViewCategory = ViewBindings.findChildViewById<TextView>(view, missingId) ?: return@run
            missingId = R.id.textViewCategoryLabel
            ViewBindings.findChildViewById<TextView>(view, missingId) ?: return@run
            missingId = R.id.textViewDate
            val textViewDate = ViewBindings.findChildViewById<TextView>(view, missingId) ?: return@run
            missingId = R.id.textViewDescription
            val textViewDescription = ViewBindings.findChildViewById<TextView>(view, missingId) ?: return@run
            missingId = R.id.textViewDescriptionLabel
            ViewBindings.findChildViewById<TextView>(view, missingId) ?: return@run
            missingId = R.id.textViewEquipment
            val textViewEquipment = ViewBindings.findChildViewById<TextView>(view, missingId) ?: return@run
            missingId = R.id.textViewEquipmentLabel
            ViewBindings.findChildViewById<TextView>(view, missingId) ?: return@run
            missingId = R.id.textViewName
            val textViewName = ViewBindings.findChildViewById<TextView>(view, missingId) ?: return@run
            missingId = R.id.textViewTimeSlotLabel
            ViewBindings.findChildViewById<TextView>(view, missingId) ?: return@run

            // Only the views that later code reads or updates are stored in the binding.
            binding = FacilityDetailBinding(
                root,
                buttonFloorPlan,
                imageViewImage,
                recyclerViewTimeslots,
                textViewCapacity,
                textViewCategory,
                textViewDate,
                textViewDescription,
                textViewEquipment,
                textViewName
            )

            binding!!.recyclerViewTimeslots.apply {
                // The decoration's spanCount must stay equal to the layout manager's 5 columns.
                layoutManager = GridLayoutManager(getMainActivity(), 5)
                addItemDecoration(
                    SpacingItemDecoration(
                        spanCount = 5,
                        spacing = resources.getDimensionPixelSize(R.dimen.spacing_4dp),
                        includeEdge = false
                    )
                )
            }

            binding!!.apply {
                buttonFloorPlan.setOnClickListener(FloorPlanClickHandler(this@FacilityDetailFragment, 1))
            }

            // Returning here is the only way to skip the throw below.
            return binding!!.root
        }

        // Reached only after a lookup failed; getResourceName turns the numeric id into its
        // resource name for the message.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The facility may be null, so every field below is read with safe calls.
        val facilityDetail = facilityTimeSlot.facility

        binding!!.apply {
            textViewName.text = facilityDetail?.facilityName
            textViewDescription.text = facilityDetail?.description.orDash()
            textViewCategory.text = facilityDetail?.facilityCategory?.categoryName.orDash()
            textViewCapacity.text = getString(R.string.capacity_pax, facilityDetail?.capacity)
            // Null names are dropped and the rest are joined with ", "; for example Projector,
            // null and Whiteboard give "Projector, Whiteboard", while a null list falls back to
            // orDash.
            textViewEquipment.text = facilityDetail?.equipments
                ?.mapNotNull(EquipmentInfo::name)?.joinToString().orDash()

            // The floor plan button appears only when the facility has a floor plan path.
            buttonFloorPlan.isVisible = facilityDetail?.floorPlanFile?.fullPath != null

            val width = resources.getDimensionPixelSize(R.dimen.meetingroom_width)
            val height = resources.getDimensionPixelSize(R.dimen.meetingroom_height)

            actionQueue.send { "width: $width" }

            actionQueue.send { "height: $height" }

            // The image is requested at the fixed meetingroom size, and the same drawable is shown
            // while loading and on failure.
            imageViewImage.load(facilityDetail?.imageFile?.fullPath) {
                placeholder(R.drawable.meetingroom)
                error(R.drawable.meetingroom)

                size(width, height)
                memoryCachePolicy(CachePolicy.ENABLED)
            }

            textViewDate.text = date

            // The preselection is prepared before the adapter is attached at the end, so the first
            // bind already shows it.
            TimeSlotAdapter(facilityTimeSlot.timeSlots.orEmpty(), this@FacilityDetailFragment).let { adapter ->
                val timeSlotItems = adapter.timeSlotItems

                adapter.selectionState.send(MessageLogAction(startTime, 1))
                adapter.selectionState.send(EndTimeAction(endTime, 3))

                if (startTime != null && endTime != null) {
                    // Example: slots 09–10, 10–11 and 11–12 with start 10:00 and end 12:00 give
                    // startIndex 1 and endIndex 2; a time with no match gives -1 and skips the
                    // marking.
                    val startIndex = timeSlotItems.indexOfFirst { it.timeSlotInfo.fromTime == startTime }
                    adapter.selectionState.send(SetSelectionLogAction(startTime, startIndex))

                    val endIndex = timeSlotItems.indexOfLast { it.timeSlotInfo.toTime == endTime }
                    adapter.selectionState.send(SetSelectionLogB(endTime, endIndex))

                    if (startIndex > -1 && endIndex > -1) {
                        adapter.selectedStart = timeSlotItems[startIndex]
                        adapter.selectedEnd = timeSlotItems[endIndex]

                        adapter.selectionState.send(MessageLogB(adapter, 1))

                        // subList excludes its upper bound, hence endIndex + 1; indices 1 and 2
                        // give subList(1, 3), two items.
                        val selectedItems = timeSlotItems.subList(startIndex, endIndex + 1)
                        adapter.selectionState.send(DiagnosticMessageAction(selectedItems, 2))
                        // A single unavailable slot rejects the whole range.
                        val allSelectedAvailable = selectedItems.all { it.timeSlotInfo.available }
                        adapter.selectionState.send(SelectionAvailableB(allSelectedAvailable))
                        val selectListener = adapter.onSelectionRangeChangedListener

                        if (allSelectedAvailable) {
                            // Every item here is available, so each becomes selected and is
                            // flagged as changed by code rather than by a tap.
                            selectedItems.forEach { item ->
                                item.isSelected = item.timeSlotInfo.available
                                item.isStateChangedProgrammatically = true
                            }

                            // Every selected item across the whole list is collected, not just the
                            // items of this range.
                            val selectedTimeSlots = timeSlotItems
                                .filter { it.isSelected }
                                .map { it.timeSlotInfo }

                            adapter.selectionState.send(SelectionLogAction(0, selectedTimeSlots))

                            // The count is inclusive: indices 1 to 2 refresh 2 items starting at
                            // 1.
                            adapter.notifyItemRangeChanged(startIndex, endIndex - startIndex + 1)

                            // fullRange holds only when the range runs from the first item to the
                            // last; with 3 items, 0 to 2 gives true.
                            selectListener.updateTimeSlots(
                                selectedTimeSlots,
                                isError = false,
                                fullRange = startIndex == 0 && endIndex == timeSlotItems.size - 1
                            )
                        } else {
                            adapter.selectionState.post(FacilityDetailErrorA(2))

                            // A null list with isError set reports the rejected range.
                            selectListener.updateTimeSlots(null, isError = true, fullRange = false)
                        }
                    }
                }

                recyclerViewTimeslots.adapter = adapter
            }
        }
    }

    /**
     * Null when hosted elsewhere; the title bar calls guarded by ?. then do nothing.
     */
    override fun getMainActivity(): MainActivity? = activity as? MainActivity

    fun updateTimeSlots(timeSlots: List<TimeSlotInfo>?, isError: Boolean, fullRange: Boolean) {
        val queue = actionQueue

        queue.send { "timeSlots: $timeSlots" }

        queue.send { "isError: $isError" }

        queue.send { "fullRange: $fullRange" }

        this.timeSlots = timeSlots
        this.fullRange = fullRange

        // Both null and empty lists hide the text, so only a real selection enables it.
        getMainActivity()?.setTextVisible(!timeSlots.isNullOrEmpty())

        // The error message goes through post, unlike the send calls above.
        if (isError) queue.post { "invalid timeslot selection" }
    }
}
