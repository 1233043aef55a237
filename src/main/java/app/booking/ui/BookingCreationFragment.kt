/*
 * Runs the facility booking form: it reads the recurrence type from its arguments, shows either a
 * single date or a period with a frequency, and wires each input to helpers in this package. Every
 * change ends in validateInputs, which enables Search only once the date, the frequency (with days
 * for weekly) and the times or all day are set, while updateFacilityEnabled applies the same check
 * to the facility field. Choosing a monthly frequency calls loadMonthlyOptions, whose result
 * arrives through SystemDataObserver. The binding exists only between onCreateView and
 * onDestroyView, so each method that touches views returns early when it is null.
 */
package app.booking.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.PopupMenu
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import app.calnolor.TaggedAction
import app.flow.lazy.SmartDevicesLogSupplier
import app.util.getSerializableCompat
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.timepicker.MaterialTimePicker
import com.jalletia.one.common.model.SystemData
import com.jalletia.one.event.constants.RecurrenceFrequency
import com.jalletia.one.event.constants.RecurrenceType
import com.jalletia.one.facility.model.BookingCreditInfo
import com.jalletia.one.facility.model.FacilityInfo
import com.jalletia.one.facility.model.RemainingBookingCredits
import com.jalletia.one.facility.model.TimeSlotInfo
import com.jalletia.one.facility.viewmodel.FacilityViewModel
import com.jalletia.one.config.viewmodel.ConfigViewModel
import com.jalletia.one.facility.viewmodel.SystemDataLoader
import com.jalletia.common.model.Resource
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import com.jalletia.one.view.activity.MainActivity
import res.StringResIds
import rx.EventChannel
import rx.EventChannels
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import ui.binding.BookingFormBinding

/** The form's helpers in this package name the fragment so. */
typealias BookingFormFragment = BookingCreationFragment

/**
 * Book a facility slot (opened from BookingTypeFragment with ARG_RECURRENCE_TYPE): the date (one-time)
 * or the period, frequency and days (recurring), all day or the times; Search checks the remaining
 * credits (SearchTimeSlotAction) and opens the summary. The facility picked on FacilityDetailFragment
 * comes back through FacilityDetailsResultListener.
 */
class BookingCreationFragment : HiltFragmentBaseL() {

    /**
     * Set in onCreateView and cleared in onDestroyView; callbacks that may run after the view is
     * gone read it with ?. or an early return.
     */
    var binding: BookingFormBinding? = null
    val facilityViewModel: FacilityViewModel by viewModels()
    val configViewModel: ConfigViewModel by viewModels()
    /**
     * The form's single event channel; eventDispatcher and uiEventBus below are other names for
     * it, and validateInputs reports each check here with its tracking id.
     */
    @JvmField val validationEvents: EventChannel = EventChannels.create {}
    val eventDispatcher: EventChannel get() = validationEvents
    val uiEventBus: EventChannel get() = validationEvents

    /**
     * Read once in onCreate; a missing or wrongly typed argument leaves it at ONE_TIME.
     */
    var recurrenceType: RecurrenceType = RecurrenceType.ONE_TIME
    @JvmField var selectedDays: List<String>? = null
    /** The monthly recurrence option. */
    @JvmField var systemData: SystemData? = null
    val monthlyOption: SystemData? get() = systemData
    var facilityInfo: FacilityInfo? = null
    @JvmField var timeSlots: List<TimeSlotInfo>? = null
    var bookingCreditInfo: BookingCreditInfo? = null
    var remainingBookingCredits: RemainingBookingCredits? = null
    var remainingCredits: RemainingBookingCredits?
        get() = remainingBookingCredits
        set(value) { remainingBookingCredits = value }
    var isPaymentEnabled: Boolean = false
    var facilityPaymentEnabled: Boolean
        get() = isPaymentEnabled
        set(value) { isPaymentEnabled = value }

    /** Set before a field is filled from a result, so that the change does not clear the facility. */
    @JvmField var suppressClear: Boolean = false
    /**
     * skipFieldReset and ignoreNextTextChange below both read and write suppressClear, so setting
     * any one of the three sets them all.
     */
    var skipFieldReset: Boolean
        get() = suppressClear
        set(value) { suppressClear = value }
    var ignoreNextTextChange: Boolean
        get() = suppressClear
        set(value) { suppressClear = value }
    var fromTimeReady: Boolean = false

    /**
     * Null when the fragment is detached or its host is another activity; the title bar, the
     * loading dialog and navigation then do nothing.
     */
    override fun getMainActivity(): MainActivity? = activity as? MainActivity

    /** Passes each LiveData value to a plain function. */
    class ObserverAdapter<T>(private val function: (T) -> Any?) : androidx.lifecycle.Observer<T> {
        override fun onChanged(value: T) {
            function(value)
        }
    }
    var toTimeReady: Boolean = false
    var selectionReady: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // getSerializableCompat gives null when the argument is absent or is not a RecurrenceType,
        // which falls back to a one-time booking.
        recurrenceType = arguments?.getSerializableCompat("ARG_RECURRENCE_TYPE", RecurrenceType::class.java)
            ?: RecurrenceType.ONE_TIME
        // The office's facility payment setting: with it, Next asks for the payment details first.
        isPaymentEnabled = configViewModel.repository.getConfig().enableFacilityPayment == true
    }

    override fun onConfigureTitleBar() {
        val activity = getMainActivity() ?: return
        activity.updateState()
        activity.setSubtitle(getString(
            if (recurrenceType == RecurrenceType.ONE_TIME) StringResIds.one_time_booking else StringResIds.recurring_booking
        ))
        // Next sends the form (TaggedAction kind 4): the payment details when the facility takes
        // payment, then the summary.
        activity.setRightText(getString(StringResIds.next))
        activity.setRightButtonClickListener { TaggedAction(this, 4).invoke() }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val b = BookingFormBinding.inflate(inflater, container, false)
        binding = b
        return b.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val b = binding!!
        val oneTime = recurrenceType == RecurrenceType.ONE_TIME
        // A one-time booking shows only the single date; a recurring one shows the period and the
        // frequency instead.
        b.startDateLayout.visibility = if (oneTime) View.VISIBLE else View.GONE
        b.dateRangeLayout.visibility = if (oneTime) View.GONE else View.VISIBLE
        b.frequencyLayout.visibility = if (oneTime) View.GONE else View.VISIBLE
        b.startDateInput.setOnClickListener { DateFilterAction(b.startDateInput, this).invoke() }
        b.dateRangeInput.setOnClickListener { DateRangeFilterAction(b.dateRangeInput, this).invoke() }
        b.frequencyInput.setOnClickListener {
            val menu = PopupMenu(requireContext(), b.frequencyInput)
            // Every frequency except ONE_TIME is offered by its label, and the chosen label is
            // written into the field, where updateSectionVisibility and validateInputs read it
            // back with fromLabel.
            RecurrenceFrequency.entries.filter { it != RecurrenceFrequency.ONE_TIME }.forEach { menu.menu.add(it.label) }
            menu.setOnMenuItemClickListener {
                b.frequencyInput.setText(it.title)
                updateSectionVisibility()
                validateInputs()
                true
            }
            menu.show()
        }
        b.selectedDaysLabel.setOnClickListener { SmartDevicesLogSupplier(this, 1).invoke() }
        b.startTimeInput.setOnClickListener { showPicker(b.startTimeInput, true, TimeTextUpdater(b.startTimeInput, b)) }
        b.endTimeInput.setOnClickListener { showPicker(b.endTimeInput, false) { b.endTimeInput.setText(it) } }
        b.allDayCheckBox.setOnCheckedChangeListener(CheckedChangeHandler(b, this))
        b.startDateInput.doAfterTextChanged { ResetFormAction(b, this).invoke(it.toString()) }
        b.dateRangeInput.doAfterTextChanged { ResetFormAction(b, this).invoke(it.toString()) }
        b.startTimeInput.doAfterTextChanged { ResetFormOnErrorAction(b, this).invoke(it.toString()) }
        b.endTimeInput.doAfterTextChanged { ResetFormOnErrorAction(b, this).invoke(it.toString()) }
        b.searchButton.setOnClickListener { SearchTimeSlotAction(b, this).invoke() }
        // Only results posted under these exact request keys reach the listeners, so a different
        // key on the sending side would never arrive here.
        setFragmentResultListener("DaySelectionFragment#SELECTION_RESULT", SelectionResultListener(this))
        setFragmentResultListener("FacilityDetailsFragment#SELECTION_RESULT", FacilityDetailsResultListener(this))
        updateSectionVisibility()
        validateInputs()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding stops the fragment from holding views after they are destroyed;
        // later callbacks then find it null and return.
        binding = null
    }

    /** The days row for a weekly booking, the monthly option for a monthly one. */
    fun updateSectionVisibility() {
        val b = binding ?: return
        // A one-time booking skips the parse and gives null, which hides both the days row and the
        // monthly option.
        val frequency = if (recurrenceType == RecurrenceType.ONE_TIME) null
        else RecurrenceFrequency.fromLabel(b.frequencyInput.text?.toString())
        b.selectedDaysLabel.visibility = if (frequency == RecurrenceFrequency.WEEKLY) View.VISIBLE else View.GONE
        b.systemInputLayout.visibility = if (frequency == RecurrenceFrequency.MONTHLY) View.VISIBLE else View.GONE
        if (frequency == RecurrenceFrequency.MONTHLY) loadMonthlyOptions()
        validateInputs()
    }

    /** The monthly options (the same day of the month, the same weekday...) for the first date of the period; SystemDataObserver fills the field. */
    fun loadMonthlyOptions() {
        // The period text is split at a dash with spaces around it and the first part is kept, so
        // "dd MMM yyyy - dd MMM yyyy" gives its first date.
        val start = binding?.dateRangeInput?.text?.toString()?.split(Regex("\\s+-\\s+"))?.firstOrNull()
        // Text that does not parse as "dd MMM yyyy" in the US locale ends the call without loading
        // anything.
        val date = start?.let { try { SimpleDateFormat("dd MMM yyyy", Locale.US).parse(it) } catch (e: Exception) { null } } ?: return
        val liveData = MutableLiveData<Resource<List<SystemData>>>()
        val observer = SystemDataObserver(this)
        // Each call makes a new LiveData, observed with the view's lifecycle owner so updates stop
        // with the view; when no view exists yet, nothing observes it.
        viewLifecycleOwnerLiveData.value?.let { owner -> liveData.observe(owner) { observer(it) } }
        // The load runs in the fragment's own lifecycle scope and is given liveData to deliver its
        // result into.
        lifecycleScope.launch { SystemDataLoader.load(liveData, facilityViewModel, date) }
    }

    /** Enables Search once the dates, the frequency (recurring) and the times (unless all day) are filled in. */
    fun validateInputs(trackingId: Int = 0): Boolean {
        val b = binding ?: return false
        validationEvents.send { "validateInputs: $trackingId" }
        val oneTime = recurrenceType == RecurrenceType.ONE_TIME
        // The single date is checked for a one-time booking and the period otherwise; blank text
        // counts as missing.
        val dateOk = !(if (oneTime) b.startDateInput else b.dateRangeInput).text.isNullOrBlank()
        val frequency = RecurrenceFrequency.fromLabel(b.frequencyInput.text?.toString())
        // A recurring booking needs a frequency that fromLabel recognises, and a weekly one also
        // needs a selected day, so weekly with selectedDays null or empty gives false.
        val frequencyOk = oneTime || (frequency != null &&
            (frequency != RecurrenceFrequency.WEEKLY || !selectedDays.isNullOrEmpty()))
        // All day skips the time check; otherwise both times must be non-blank.
        val timeOk = b.allDayCheckBox.isChecked ||
            (!b.startTimeInput.text.isNullOrBlank() && !b.endTimeInput.text.isNullOrBlank())
        val valid = dateOk && frequencyOk && timeOk
        b.searchButton.isEnabled = valid
        return valid
    }

    /** The facility field can be used once the form is complete. */
    fun updateFacilityEnabled() {
        val b = binding ?: return
        // validateInputs also refreshes the Search button, so this keeps the button and the
        // facility field in step.
        b.inputLayout.isEnabled = validateInputs()
    }

    fun loadFacilityData() {
        validateInputs()
        updateFacilityEnabled()
    }

    fun onOptionSelected() {
        validateInputs()
        updateFacilityEnabled()
    }

    fun showLoadingDialog(show: Boolean) {
        val activity = getMainActivity() ?: return
        if (show) activity.showLoading() else activity.hideLoading()
    }

    fun displayFragment(fragmentManager: FragmentManager, fragment: Fragment) {
        getMainActivity()?.navigateTo(fragment)
    }

    /** A time picker on the time in [input] (now when empty); the picked time goes to [onPicked] as "hh:mm a". */
    fun showPicker(input: TextInputEditText, isStartTime: Boolean, onPicked: (String) -> Unit) {
        // Twelve-hour text with an AM/PM marker; Locale.US keeps the marker and digits the same
        // whatever the device language.
        val format = SimpleDateFormat("hh:mm a", Locale.US)
        val calendar = Calendar.getInstance()
        // The picker opens on the field's time when the text parses, and on the current time
        // otherwise.
        input.text?.toString()?.let { try { format.parse(it) } catch (e: Exception) { null } }?.let { calendar.time = it }
        // The picker takes a 24-hour hour, so the text "02:30 PM" opens it at hour 14, minute 30.
        val picker = MaterialTimePicker.Builder()
            .setHour(calendar.get(Calendar.HOUR_OF_DAY))
            .setMinute(calendar.get(Calendar.MINUTE))
            .build()
        picker.addOnPositiveButtonClickListener {
            calendar.set(Calendar.HOUR_OF_DAY, picker.hour)
            calendar.set(Calendar.MINUTE, picker.minute)
            binding?.focusTarget?.requestFocus()
            // The picked time is written back in the same format, so hour 14, minute 30 becomes
            // "02:30 PM", and the form is checked again.
            onPicked(format.format(calendar.time))
            validateInputs()
        }
        picker.show(parentFragmentManager, if (isStartTime) "startTime" else "endTime")
    }

    companion object {
        /**
         * A static entry for helpers that need to check the form with their own tracking id and
         * refresh the facility field in one call.
         */
        @JvmStatic
        fun updateState(fragment: BookingCreationFragment, trackingId: Int) {
            fragment.validateInputs(trackingId)
            fragment.updateFacilityEnabled()
        }
    }
}
