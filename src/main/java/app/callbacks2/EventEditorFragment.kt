/*
 * Builds the event form in onViewCreated from the values onCreate read out of the arguments. A
 * one-time event shows a single date; a recurring event shows a date range and a frequency, and
 * updateRecurrenceVisibility adds the week-day or monthly-option field. Text edits, the frequency
 * refresh and the monthly choice all rerun updateValidation, which marks empty required fields and
 * enables save only when every check passes. Units load into a LiveData observed for the view's
 * lifetime, and monthly options are fetched for the range's start date. The binding exists only
 * from onCreateView on, so updateValidation returns early before it.
 */
package app.callbacks2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.PopupMenu
import androidx.core.os.bundleOf
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.lifecycleScope
import app.cyneza.ui2.DaySelectionFragment
import kotlinx.coroutines.launch
import androidx.fragment.app.viewModels
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import app.util.initializeResource
import app.util.toResource
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.google.android.material.timepicker.MaterialTimePicker
import com.jalletia.common.model.Resource
import com.jalletia.common.model.Status
import com.jalletia.one.R
import com.jalletia.one.auth.viewmodel.AuthViewModel
import com.jalletia.one.common.model.SystemData
import com.jalletia.one.common.model.UnitInfo
import com.jalletia.one.common.viewmodel.InMemoryCacheViewModel
import com.jalletia.one.event.constants.RecurrenceFrequency
import com.jalletia.one.event.constants.RecurrenceType
import com.jalletia.one.event.model.EventDetailsResponse
import com.jalletia.one.event.viewmodel.EventViewModel
import com.jalletia.one.view.activity.MainActivity
import com.jalletia.one.view.utils.EventEditorMode
import rx.EventChannel
import rx.LazyFactory
import ui.binding.EventEditorBinding
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * Creates a one-time or recurring event, or edits one (arguments ARG_EDITOR_MODE,
 * ARG_RECURRENCE_TYPE and ARG_EVENT_DETAILS). The save button runs [EventSaveAction].
 */
class EventEditorFragment : HiltInjectedFragmentThree() {

    val actionQueue: EventChannel = LazyFactory.create {}
    /**
     * logger is not a second channel: it returns actionQueue, so both names log to the same place.
     */
    val logger: EventChannel get() = actionQueue

    lateinit var binding: EventEditorBinding
    val eventViewModel: EventViewModel by viewModels()
    val authViewModel: AuthViewModel by viewModels()
    val inMemoryCache: InMemoryCacheViewModel by viewModels()

    var mode: EventEditorMode = EventEditorMode.CREATE_NEW_EVENT
    var recurrenceType: RecurrenceType = RecurrenceType.ONE_TIME
    var eventDetails: EventDetailsResponse? = null
    /** The week days picked on DaySelectionFragment. */
    var daysOfWeek: List<String>? = null
    /** The chosen monthly recurrence option. */
    var systemData: SystemData? = null
    /**
     * When this is above zero, updateValidation counts the venue as filled whatever its text.
     */
    var unitCount: Int = 0
    /** The start date of the picked range, and the date the date picker opens on. */
    var rangeStartDate: Date? = null
    var initialDate: Date? = null

    /** The building address of the event; blank when the event has none. */
    val buildingAddress: String get() = eventDetails?.blockAddress.orEmpty()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val args = arguments
        // The as? casts mean a missing key, or a value of another type, falls back to creating a
        // new one-time event.
        mode = args?.getSerializable("ARG_EDITOR_MODE") as? EventEditorMode ?: EventEditorMode.CREATE_NEW_EVENT
        recurrenceType = args?.getSerializable("ARG_RECURRENCE_TYPE") as? RecurrenceType ?: RecurrenceType.ONE_TIME
        // A null here leaves the form blank, as for a new event.
        eventDetails = args?.getParcelable("ARG_EVENT_DETAILS")
        actionQueue.log { "onCreate: mode = $mode" }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = EventEditorBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            val oneTime = recurrenceType == RecurrenceType.ONE_TIME
            oneTimeDateInputLayout.visibility = if (oneTime) View.VISIBLE else View.GONE
            dateRangeInputLayout.visibility = if (oneTime) View.GONE else View.VISIBLE
            frequencyInputLayout.visibility = if (oneTime) View.GONE else View.VISIBLE
            // The text is filled before the listeners below are attached, so prefilling does not
            // run the validation callbacks. A null capacity leaves that field empty.
            eventDetails?.let {
                titleInput.setText(it.eventTitle)
                descriptionInput.setText(it.description)
                venueInput.setText(it.venue)
                maxCapacityInput.setText(it.maxVisitors?.toString())
                oneTimeDateInput.setText(it.startDateString)
                // fetchDateFromRange later splits this text on a dash with whitespace on both
                // sides, so the range string's format and that split must agree.
                dateRangeInput.setText(getString(R.string.range_dash_string, it.startDateString, it.endDateString))
                startTimeInput.setText(it.startTimeString)
                endTimeInput.setText(it.endTimeString)
                // An event whose allDay is null is shown as not all-day.
                allDaySwitch.isChecked = it.allDay == true
                daysOfWeek = it.daysOfWeek
                selectedDaysText.text = it.daysOfWeek?.joinToString(", ")
            }
            allDaySwitch.setOnCheckedChangeListener(VisibilityToggleListener(this, this@EventEditorFragment))
            // Each text listener passes false only for its own field. Typing clears that field's
            // error, while other empty fields still get their required errors. For example, typing
            // a title while the venue is empty marks the venue.
            titleInput.doAfterTextChanged { updateValidation(showTitleError = false) }
            descriptionInput.doAfterTextChanged { updateValidation(showDescriptionError = false) }
            venueInput.doAfterTextChanged { updateValidation(showVenueError = false) }
            maxCapacityInput.doAfterTextChanged { updateValidation(showCapacityError = false) }
            startTimeInput.setOnClickListener { showTimePicker(startTimeInput, true, TextEditSetter(startTimeInput)) }
            endTimeInput.setOnClickListener { showTimePicker(endTimeInput, false, TextEditSetter(endTimeInput)) }
            oneTimeDateInput.setOnClickListener { PickerActionSupplier(0, this@EventEditorFragment, oneTimeDateInput).invoke() }
            dateRangeInput.setOnClickListener {
                // The maximum span comes from the cached invite setting and is null when the
                // setting or its value is missing.
                DateRangeSubmit(this@EventEditorFragment, dateRangeInput, inMemoryCache.getInviteSetting()?.maxDayRecurringEvent?.toInt()).invoke()
            }
            frequencyInput.setOnClickListener {
                val menu = PopupMenu(requireContext(), frequencyInput)
                // ONE_TIME is left out because this menu is only reachable on a recurring form;
                // the items are the frequencies' labels.
                RecurrenceFrequency.entries.filter { it != RecurrenceFrequency.ONE_TIME }.forEach { menu.menu.add(it.label) }
                menu.setOnMenuItemClickListener(MenuTitleClickListener(this, this@EventEditorFragment))
                menu.show()
            }
            selectedDaysText.setOnClickListener {
                getMainActivity()?.navigateTo(DaySelectionFragment().apply {
                    // The current days are copied into an ArrayList so the bundle can carry them.
                    // The result returns through the listener registered below.
                    arguments = bundleOf("ARG_TITLE" to this@EventEditorFragment.getString(R.string.select_days), "ARG_SELECTION" to ArrayList(daysOfWeek.orEmpty()))
                })
            }
            textInputEditMonthlyOptions.setOnClickListener { showMonthlyOptions() }
            saveButton.setOnClickListener { EventSaveAction(this@EventEditorFragment, 0).invoke() }
        }
        // The key must match the one DaySelectionFragment uses for its result. The listener is
        // bound to this fragment's lifecycle.
        setFragmentResultListener("DaySelectionFragment#SELECTION_RESULT", DaySelectionResultHandler(this))
        updateRecurrenceVisibility()
        // A fresh form is validated with its errors hidden, so the save state is set without
        // marking untouched fields as required.
        updateValidation(showErrors = false)
        loadUnits()
    }

    /** Loads the units the event may be held in into the unit drop-down (ResourceStateHandler kind 0). */
    fun loadUnits() {
        // Each call makes a new LiveData; its observer is tied to the view's lifecycle and is
        // removed when the view is destroyed.
        val units = MutableLiveData<Resource<List<UnitInfo>>>()
        viewLifecycleOwner.lifecycleScope.launch {
            // lifecycleScope runs on the main thread, so the value is set directly rather than
            // posted.
            units.value = Resource.loading(null)
            initializeResource(units, null) { units.value = eventViewModel.repository.fetchEventList().toResource() }
        }
        units.observe(viewLifecycleOwner) { ResourceStateHandler(this, 0)(it) }
    }

    /** Loads the monthly recurrence options for the start of the date range and lets the user pick one. */
    fun showMonthlyOptions() {
        // The range text is reparsed first so the options match the date shown now; without a
        // parsable start date, nothing happens.
        fetchDateFromRange()
        val date = rangeStartDate ?: return
        viewLifecycleOwner.lifecycleScope.launch {
            // A failed call or an empty body gives no options, and an empty menu is still shown.
            val options = runCatching { eventViewModel.repository.fetchServerDate(date).body()?.data }.getOrNull().orEmpty()
            val menu = PopupMenu(requireContext(), binding.textInputEditMonthlyOptions)
            options.forEach { menu.menu.add(it.label) }
            menu.setOnMenuItemClickListener { item ->
                systemData = options.firstOrNull { it.label == item.title?.toString() }
                binding.textInputEditMonthlyOptions.setText(item.title)
                updateValidation()
                true
            }
            menu.show()
        }
    }

    override fun onConfigureTitleBar() {
        val activity = getMainActivity() ?: return
        activity.updateState()
        // The subtitle names a one-time or a recurring meeting, following the recurrence type read
        // in onCreate.
        activity.setSubtitle(getString(if (recurrenceType == RecurrenceType.ONE_TIME) R.string.one_time_meeting else R.string.recurring_meeting))
    }

    override fun getMainActivity(): MainActivity? = activity as? MainActivity

    /** Shows the week days or the monthly options that the chosen frequency needs. */
    fun updateRecurrenceVisibility() {
        // A one-time event has no frequency, so both extra fields stay hidden. Only WEEKLY shows
        // the days and only MONTHLY shows the monthly options; any other or unreadable label hides
        // both.
        val frequency = if (recurrenceType == RecurrenceType.ONE_TIME) null
            else RecurrenceFrequency.fromLabel(binding.frequencyInput.text?.toString())
        binding.selectedDaysText.visibility = if (frequency == RecurrenceFrequency.WEEKLY) View.VISIBLE else View.GONE
        binding.monthlyOptionsLayout.visibility = if (frequency == RecurrenceFrequency.MONTHLY) View.VISIBLE else View.GONE
        updateValidation(showErrors = false)
    }

    /** The chosen unit, if any, and the venue text. */
    fun getUnitAndVenue(): Pair<UnitInfo?, String?> =
        Pair(binding.unitDropDown.selectedUnit, binding.venueInput.text?.toString())

    /** Reads the start date of the "start - end" range text into [rangeStartDate]. */
    fun fetchDateFromRange() {
        // For text in the form "dd MMM yyyy - dd MMM yyyy", the first part is parsed. A dash
        // without spaces does not split, so the whole text fails to parse and the start date
        // becomes null.
        rangeStartDate = parseDate(binding.dateRangeInput.text?.toString()?.split(Regex("\\s+-\\s+"))?.firstOrNull())
    }

    fun setInitialDate(date: String) {
        // Uses the same pattern as the range; text that does not parse sets null.
        initialDate = parseDate(date)
    }

    private fun parseDate(text: String?): Date? =
        text?.let { try { SimpleDateFormat("dd MMM yyyy", Locale.US).parse(it.trim()) } catch (e: Exception) { null } }

    /**
     * Opens a time picker on the time in [input] (now when it has none) and hands the picked time,
     * as "hh:mm a", to [onTimePicked].
     */
    fun showTimePicker(input: TextInputEditText, isStartTime: Boolean, onTimePicked: (String) -> Any?) {
        val calendar = Calendar.getInstance()
        input.text?.toString()?.let {
            // A parsed time replaces the calendar's whole date as well. Only hour and minute are
            // used afterwards, and the output formats only "hh:mm a".
            try { SimpleDateFormat("hh:mm a", Locale.US).parse(it) } catch (e: Exception) { null }
        }?.let { calendar.time = it }
        // setHour takes 0 to 23, so HOUR_OF_DAY is read. For example, "02:30 PM" opens the picker
        // at 14 and 30.
        val picker = MaterialTimePicker.Builder()
            .setHour(calendar.get(Calendar.HOUR_OF_DAY))
            .setMinute(calendar.get(Calendar.MINUTE))
            .build()
        picker.addOnPositiveButtonClickListener {
            calendar.set(Calendar.HOUR_OF_DAY, picker.hour)
            calendar.set(Calendar.MINUTE, picker.minute)
            binding.focusHolder.requestFocus()
            onTimePicked(SimpleDateFormat("hh:mm a", Locale.US).format(calendar.time))
        }
        // Start and end pickers get different tags in the fragment manager.
        picker.show(parentFragmentManager, if (isStartTime) "startTime" else "endTime")
    }

    /** Result of the create or update call: a spinner while loading, then back or an error. */
    fun handleEventResult(resource: Resource<*>?) {
        val activity = getMainActivity()
        // A null resource falls to the else branch and shows the error snackbar with a null
        // message.
        when (resource?.status) {
            Status.LOADING -> activity?.showLoading()
            Status.SUCCESS -> {
                activity?.hideLoading()
                // A successful save leaves the editor by popping it off the back stack.
                parentFragmentManager.popBackStack()
            }
            else -> {
                activity?.hideLoading()
                showErrorSnackbar(resource?.message)
            }
        }
    }

    /** Reruns validation with the defaults. */
    operator fun invoke() = updateValidation()

    /**
     * Checks the form and enables the save button when it is complete. A show flag set to false
     * clears that field's error; [showErrors] or [fieldsTouched] false clears all of them, and
     * [isValid] false keeps the form invalid.
     */
    fun updateValidation(
        showTitleError: Boolean = true,
        showVenueError: Boolean = true,
        showDateError: Boolean = true,
        isValid: Boolean = true,
        showErrors: Boolean = true,
        showCapacityError: Boolean = true,
        showDescriptionError: Boolean = true,
        fieldsTouched: Boolean = true,
    ) {
        if (!::binding.isInitialized) return
        // Errors appear only when both flags are true; either one false clears every field's
        // error.
        val shown = showErrors && fieldsTouched
        with(binding) {
            val oneTime = recurrenceType == RecurrenceType.ONE_TIME
            val dateInput = if (oneTime) oneTimeDateInput else dateRangeInput
            val dateLayout = if (oneTime) oneTimeDateInputLayout else dateRangeInputLayout
            // Every check runs for its side effect of setting or clearing its layout's error, even
            // after an earlier one fails; the results are combined only at the end.
            val title = check(titleInputLayout, titleInput.text, shown && showTitleError)
            val description = check(descriptionInputLayout, descriptionInput.text, shown && showDescriptionError)
            // With units present the venue check is skipped, so the venue layout's error is left
            // as it was.
            val venue = unitCount > 0 || check(venueInputLayout, venueInput.text, shown && showVenueError)
            val date = check(dateLayout, dateInput.text, shown && showDateError)
            // The non-short-circuit "and" updates both time errors at once. The time errors follow
            // showDateError, and an all-day event skips both checks.
            val time = allDaySwitch.isChecked ||
                (check(startTimeInputLayout, startTimeInput.text, shown && showDateError) and
                    check(endTimeInputLayout, endTimeInput.text, shown && showDateError))
            // Capacity must parse as an Int. "012" passes as "12", while "abc" or a number too
            // large for Int becomes null and fails as required.
            val capacity = check(maxCapacityInputLayout, maxCapacityInput.text?.toString()?.toIntOrNull()?.toString(),
                shown && showCapacityError)
            // isValid false keeps save disabled even when every field passes.
            saveButton.isEnabled = isValid && title && description && venue && date && time && capacity
        }
    }

    private fun check(layout: TextInputLayout, text: CharSequence?, showError: Boolean): Boolean {
        val ok = !text.isNullOrBlank()
        // Blank text counts as missing. The error is cleared whenever the field passes or
        // showError is false.
        layout.error = if (!ok && showError) getString(R.string.required) else null
        return ok
    }

    /** Passes each value the LiveData delivers to [function]. */
    class FunctionObserver<T>(private val function: (T) -> Any?) : Observer<T> {
        override fun onChanged(value: T) {
            function(value)
        }
    }

    companion object {
        /**
         * updateValidation for callers that pass one flag: [value] goes to each parameter whose
         * bit in [mask] is clear (bit 0 is showTitleError), the others keep their defaults.
         */
        @JvmStatic
        fun updateValidation(fragment: EventEditorFragment, value: Boolean, mask: Int) {
            // Flag positions follow the parameter order: 0 title, 1 venue, 2 date, 3 isValid, 4
            // showErrors, 5 capacity, 6 description, 7 fieldsTouched; mask bits above 7 are
            // ignored. For example, mask 5 with value false gives true for title and date and
            // false for the other six.
            val flags = BooleanArray(8) { if (mask and (1 shl it) == 0) value else true }
            fragment.updateValidation(flags[0], flags[1], flags[2], flags[3], flags[4], flags[5], flags[6], flags[7])
        }

        /** The same, under the name the Java listeners call. */
        @JvmStatic
        @JvmName("updateValidation\$default")
        fun updateValidationDefault(fragment: EventEditorFragment, value: Boolean, mask: Int) =
            updateValidation(fragment, value, mask)
    }
}
