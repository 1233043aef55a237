/*
 * Runs a form for requesting a recurring extension: a unit, its AHUs, a start date, an end date,
 * extension time slots, a public holiday switch and a terms checkbox. onCreateView binds the
 * required views into an ElreRelFormBinding, and onViewCreated starts a settings fetch whose
 * results reach ElreRelSettingsHandler through LiveData. Unit, AHU and time slot selections are
 * not held in fields. They are stored as Gson JSON in SharedPreferences under fixed keys, cleared
 * for each new form and read back by the getters and buildExtensionRequest. validateForm
 * recomputes every field's validity on each call and turns the title bar's submit text on or off.
 * Methods that dereference binding need onCreateView to have finished first.
 */
package elrerel

import com.jalletia.one.obtavo.model.ElreRelSettings
import com.jalletia.common.model.Resource
import androidx.lifecycle.MutableLiveData
import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.constraintlayout.widget.Barrier
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.edit
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import app.account.ActionRunner as AhuFieldTapHandler
import app.account.ShopperProfileLog
import app.di.DrawableRes
import app.di.LayoutIds
import res.StringResIds
import app.di.ViewIds
import app.obtavo.coroutines.FetchElreRelSettings
import app.cyneza.ui2.QrPassLogMessage
import app.ui.MultiMessageSupplier
import app.ui3.DispatchAction
import app.util.LocaleMessage
import app.util.isAfterDate
import com.google.android.material.checkbox.MaterialCheckBox
import com.google.android.material.switchmaterial.SwitchMaterial
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.google.gson.Gson
import com.jalletia.one.auth.viewmodel.AuthViewModel
import com.jalletia.one.obtavo.model.AcAhuInfo
import com.jalletia.one.obtavo.model.ElreRelRequest
import com.jalletia.one.obtavo.model.ElreRelTimeslot
import com.jalletia.one.obtavo.model.AcUnitInfo
import com.jalletia.one.obtavo.viewmodel.ObtaVoViewModel
import com.jalletia.one.view.activity.ActivityValueLambda
import com.jalletia.one.view.activity.DeferredMessageSupplier
import com.jalletia.one.view.activity.MainActivity
import com.jalletia.one.view.activity.PollProfileLog
import com.jalletia.one.view.activity.ProfileLoginLog
import com.jalletia.one.view.activity.ProfileUpdateLog
import com.jalletia.one.view.activity.ResourceRefreshAction
import drawable.DrawableLoader
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.launch
import rx.LazyFactory
import ui.binding.ElreRelFormBinding
import view.ViewFinder
import app.view.bridge.showDatePicker
import app.view.bridge.setOnSingleTapListener

/**
 * Title bar setup, view binding, settings loading, field validation and the preference-backed
 * selection cache all live in this one class, and the other methods share binding and
 * sharedPreferences.
 */
class NewRecurringExtensionFragment : BaseHiltFragmentF() {

    /**
     * Receives the validity events and date log messages from validateForm and onDateEntered, and
     * the log actions sent in onViewCreated.
     */
    val actionDispatcher = LazyFactory.create(EmptyAction())

    /**
     * Stays null until onCreateView has found every required view. The other methods use
     * binding!!, so calling them before the view exists throws.
     */
    var binding: ElreRelFormBinding? = null

    /**
     * Backs the selection cache with JSON strings under the FmNewRecurringExtensionFragment# keys.
     * onCreate already writes to it, so it must be injected by then.
     */
    @Inject
    lateinit var sharedPreferences: SharedPreferences

    /**
     * Supplies the account and user ids that buildExtensionRequest puts into the request.
     */
    private val authViewModel: AuthViewModel by viewModels()
    /**
     * Its viewModelScope and main dispatcher run the settings fetch started in onViewCreated.
     */
    val obtaVoViewModel: ObtaVoViewModel by viewModels()

    /**
     * Takes focus off the date field and hides the keyboard before opening the picker, so the
     * keyboard and the dialog are not shown together. The field's current text is parsed as "dd
     * MMM yyyy" in Locale.US. Blank or unmatched text gives a null date, and the picker then opens
     * with no current date. The earliest selectable date falls back to the current time when
     * minDate is null.
     */
    fun onDateEntered(
        view: TextInputEditText,
        minDate: Date?,
        dateValidationCheck: (String) -> Unit,
    ) {
        // Focus the parent container
        binding!!.itemContainer.requestFocus()
        val imm = requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(view.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
        val text = view.text?.toString()
        val date = text?.let {
            try {
                SimpleDateFormat("dd MMM yyyy", Locale.US).parse(it)
            } catch (e: Exception) {
                null
            }
        }
        // Sends the parsed date, or null when parsing failed.
        actionDispatcher.send(MultiMessageSupplier(date, 4))
        // Throws when the host is not a MainActivity, since the picker needs that activity.
        val mainActivity = getMainActivity()!!
        // The picked value is handed on to the caller's dateValidationCheck through the wrapper
        // passed as onDateSelected.
        showDatePicker(
            currentDate = date,
            firstDate = minDate ?: Date(),
            activity = mainActivity,
            onDateSelected = ActivityValueLambda(dateValidationCheck, 2),
        )
    }

    /** What the form's text watchers ask for: the date errors shown as the form allows. */
    fun validateForm(startEnabled: Boolean, endEnabled: Boolean) =
        validateForm(showDateError = startEnabled, showEndDateError = endEnabled)

    /** The extension-time watcher: the whole form, the time-slot check included, once it is filled. */
    fun setSubmitEnabled(enabled: Boolean) = validateForm(showTimeSlotError = enabled)

    /**
     * Every call recomputes and sends all four validity events, whatever the flags are. Each flag
     * only decides whether that field's error text is set or cleared. When a flag is false, any
     * error already shown stays as it is. The terms checkbox has no error text and only gates the
     * submit state. Example: unit set, both dates valid and a time slot entered, but terms
     * unchecked, gives setTextVisible(false).
     */
    fun validateForm(
        checkFields: Boolean = false,
        showDateError: Boolean = false,
        showEndDateError: Boolean = false,
        showTimeSlotError: Boolean = false,
    ) {
        val views = binding!!
        val unitInput = views.textInputEditUnit
        val startDateInput = views.textInputEditStartDate

        // Whitespace-only text counts as missing, just like empty text.
        val unitMissing = unitInput.text.isNullOrBlank()
        actionDispatcher.send(UnitSelectedEvent(!unitMissing))
        if (checkFields) {
            views.textInputLayoutUnit.error =
                if (unitMissing) getString(StringResIds.unit_must_be_selected) else null
        }

        val startText = startDateInput.text?.toString()
        // The start date is valid only when the text is non-blank, parses as "dd MMM yy" in
        // Locale.US, and passes isAfterDate against the current time. A parse failure is caught
        // and counts as invalid.
        val startDateValid = if (!startText.isNullOrBlank()) {
            val date = try {
                SimpleDateFormat("dd MMM yy", Locale.US).parse(startText)
            } catch (e: Exception) {
                null
            }
            date != null && date.isAfterDate(Date(), true, true)
        } else {
            false
        }
        actionDispatcher.send(StartDateValidEvent(startDateValid))
        if (showDateError) {
            views.textInputLayoutStartDate.error =
                if (!startDateValid) getString(StringResIds.error_invalid_start_date) else null
        }

        val endText = views.textInputEditEndDate.text?.toString()
        // A blank end date is invalid whatever the start date holds.
        val endDateValid = if (!endText.isNullOrBlank()) {
            val startDateText = startDateInput.text?.toString()
            // The start date is parsed again from its field rather than reused from the check
            // above. An unparseable start gives null, and that null is passed on to isAfterDate as
            // it is.
            val startDate = if (startDateText != null) {
                try {
                    SimpleDateFormat("dd MMM yy", Locale.US).parse(startDateText)
                } catch (e: Exception) {
                    null
                }
            } else {
                null
            }
            // Sends the parsed start date, or null.
            actionDispatcher.send(StartDateLog(startDate, 3))
            val endDate = try {
                SimpleDateFormat("dd MMM yy", Locale.US).parse(endText)
            } catch (e: Exception) {
                null
            }
            // Sends the parsed end date, or null when the text did not match.
            actionDispatcher.send(EndDateLog(endDate, 5))
            // End date must not be before the start date
            endDate != null && endDate.isAfterDate(startDate, true, true)
        } else {
            false
        }
        actionDispatcher.send(EndDateValidEvent(endDateValid))
        if (showEndDateError) {
            views.textInputLayoutEndDate.error =
                if (!endDateValid) getString(StringResIds.error_invalid_end_date) else null
        }

        // Only checks that the field shows text. The time slots saved in preferences are not
        // consulted here.
        val timeSlotMissing = views.textInputEditExtensionTime.text.isNullOrBlank()
        actionDispatcher.send(QrPassLogMessage(!timeSlotMissing, 1))
        if (showTimeSlotError) {
            views.textInputLayoutExtensionTime.error =
                if (timeSlotMissing) getString(StringResIds.extension_time_must_be_set) else null
        }

        // Read on every call, so the submit state also depends on the checkbox at the moment of
        // validation.
        val isTncChecked = views.checkBoxTnc.isChecked

        // Update submit button state
        getMainActivity()?.setTextVisible(
            !unitMissing && startDateValid && endDateValid && !timeSlotMissing && isTncChecked,
        )
    }

    /**
     * Does nothing when the host is not a MainActivity. Otherwise it sets the subtitle, a back
     * chevron and a right-hand "save" text, then registers the listener and launches the refresh
     * action tied to this fragment.
     */
    override fun onConfigureTitleBar() {
        val mainActivity = getMainActivity() ?: return

        mainActivity.updateState()
        mainActivity.setSubtitle(mainActivity.getString(StringResIds.new_recurring_extension))
        // Throws if the chevron drawable cannot be loaded.
        val backIcon = DrawableLoader.load(mainActivity, DrawableRes.ic_topbar_system_chevron_left)!!
        mainActivity.setDrawableAsync(backIcon)
        mainActivity.setTextAsync(null)
        mainActivity.observeListener(ProfileUpdateLog(mainActivity, 4))
        mainActivity.setDrawable(null)
        mainActivity.setRightText(mainActivity.getString(StringResIds.save))
        mainActivity.launchAction(ResourceRefreshAction(this, 2))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Each new form starts with no unit, AHUs or time slots, even though the preferences
        // outlive the fragment. Otherwise a previous form's selections would be read back by the
        // getters. A recreated instance keeps the selections of the form it restores.
        if (savedInstanceState == null) {
            sharedPreferences.edit { remove("FmNewRecurringExtensionFragment#KEY_SELECTED_UNIT") }
            saveAvailableAhus(null)
            saveSelectedAhus(null)
            saveTimeSlots(null)
        }
        // Registered on every creation, recreated instances included, so results sent under this
        // request key reach the form again after recreation.
        setFragmentResultListener(
            "FmNewRecurringExtensionFragment#REQUEST_KEY",
            FragmentResultListener(this),
        )
    }

    // ── View Binding ────────────────────────────────────────────────────────

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Inflated without attaching to the container. The fragment host attaches the returned
        // root.
        val view = inflater.inflate(LayoutIds.fm_new_recurring_extension_fragment, container, false)
        // Tracks the ID being looked up at each step, so the exception below names the first view
        // that was not found. For example, a layout without textInputEditAhu leaves run with
        // missingId set to ViewIds.textInputEditAhu.
        var missingId = ViewIds.barrierTnc
        // Look up every required child view; stop at the first one that is missing
        run {
            // The barrier and the two label TextViews are only checked for presence. They are not
            // kept in the binding.
            if (ViewFinder.findChildViewById<Barrier>(missingId, view) == null) return@run
            missingId = ViewIds.checkBoxTnc
            val checkBoxTnc = ViewFinder.findChildViewById<MaterialCheckBox>(missingId, view) ?: return@run
            // The root must be a NestedScrollView or this cast throws. It fills two slots of the
            // binding.
            val root = view as NestedScrollView
            missingId = ViewIds.itemContainer
            val itemContainer = ViewFinder.findChildViewById<ConstraintLayout>(missingId, view) ?: return@run
            missingId = ViewIds.switchPublicHoliday
            val switchPublicHoliday = ViewFinder.findChildViewById<SwitchMaterial>(missingId, view) ?: return@run
            missingId = ViewIds.textInputEditAhu
            val textInputEditAhu = ViewFinder.findChildViewById<TextInputEditText>(missingId, view) ?: return@run
            missingId = ViewIds.textInputEditEndDate
            val textInputEditEndDate =
                ViewFinder.findChildViewById<TextInputEditText>(missingId, view) ?: return@run
            missingId = ViewIds.textInputEditExtensionTime
            val textInputEditExtensionTime =
                ViewFinder.findChildViewById<TextInputEditText>(missingId, view) ?: return@run
            missingId = ViewIds.textInputEditStartDate
            val textInputEditStartDate =
                ViewFinder.findChildViewById<TextInputEditText>(missingId, view) ?: return@run
            missingId = ViewIds.textInputEditUnit
            val textInputEditUnit = ViewFinder.findChildViewById<TextInputEditText>(missingId, view) ?: return@run
            missingId = ViewIds.textInputLayoutAhu
            val textInputLayoutAhu = ViewFinder.findChildViewById<TextInputLayout>(missingId, view) ?: return@run
            missingId = ViewIds.textInputLayoutEndDate
            val textInputLayoutEndDate =
                ViewFinder.findChildViewById<TextInputLayout>(missingId, view) ?: return@run
            missingId = ViewIds.textInputLayoutExtensionTime
            val textInputLayoutExtensionTime =
                ViewFinder.findChildViewById<TextInputLayout>(missingId, view) ?: return@run
            missingId = ViewIds.textInputLayoutStartDate
            val textInputLayoutStartDate =
                ViewFinder.findChildViewById<TextInputLayout>(missingId, view) ?: return@run
            missingId = ViewIds.textInputLayoutUnit
            val textInputLayoutUnit = ViewFinder.findChildViewById<TextInputLayout>(missingId, view) ?: return@run
            missingId = ViewIds.textViewIncluded
            if (ViewFinder.findChildViewById<TextView>(missingId, view) == null) return@run
            missingId = ViewIds.textViewPublicHoliday
            if (ViewFinder.findChildViewById<TextView>(missingId, view) == null) return@run
            missingId = ViewIds.textViewTnc
            val textViewTnc = ViewFinder.findChildViewById<TextView>(missingId, view) ?: return@run
            binding = ElreRelFormBinding(
                root,
                checkBoxTnc,
                root,
                itemContainer,
                switchPublicHoliday,
                textInputEditAhu,
                textInputEditEndDate,
                textInputEditExtensionTime,
                textInputEditStartDate,
                textInputEditUnit,
                textInputLayoutAhu,
                textInputLayoutEndDate,
                textInputLayoutExtensionTime,
                textInputLayoutStartDate,
                textInputLayoutUnit,
                textViewTnc,
            )
            // Returns from onCreateView itself from inside the inline run block. This happens only
            // when every lookup succeeded, and any return@run falls through to the throw.
            return binding!!.root
        }
        // Turns the numeric ID into its resource name so the message is readable.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: ".plus(resourceName))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The log actions are sent before the fetch starts and before the listeners are set up.
        actionDispatcher.send(ProfileLogLambda(this, 4))
        actionDispatcher.send(ShopperProfileLog(this, 2))
        actionDispatcher.send(ProfileLoginLog(this, 4))
        actionDispatcher.send(PollProfileLog(this, 5))
        val helperDispatcher = DispatchAction(this, 6)
        val viewModel = obtaVoViewModel
        // A fresh LiveData is made for each view, so a recreated view starts its own fetch and
        // does not see the old results.
        val liveData = MutableLiveData<Resource<ElreRelSettings>>()
        // The settings fetch runs in the view model's scope, so it is not cancelled when this view
        // is destroyed. It sets its states directly, so it runs on the main dispatcher. Results
        // arrive through liveData.
        viewModel.viewModelScope.launch(viewModel.dispatchers.main()) {
            FetchElreRelSettings(liveData, viewModel)
        }
        // Receives each Resource state of the settings and gets the helper dispatcher to act on
        // it.
        val handler = ElreRelSettingsHandler(this, helperDispatcher)
        // The extension time field opens the form's time slot list.
        binding!!.textInputEditExtensionTime.setOnSingleTapListener(DeferredMessageSupplier(this, 3))
        // Observes with the view's lifecycle owner. Results are only delivered while the view is
        // active, and the observer is dropped when the view is destroyed, even though the fetch
        // keeps running.
        viewLifecycleOwnerLiveData.value?.let { owner ->
            liveData.observe(owner, Observer(handler))
        }
    }

    // ── Cache DB (SharedPreferences persistence) ────────────────────────────

    fun getAvailableAhus(): List<AcAhuInfo>? {
        // Returns null when the key is absent, or when any stored entry fails to parse, because
        // that exception is caught. Entries come from a Set, so their order need not match the
        // order they were saved in.
        return try {
            sharedPreferences.getStringSet("FmNewRecurringExtensionFragment#KEY_AVAILABLE_AHUS", null)
                ?.toList()
                ?.map { Gson().fromJson(it, AcAhuInfo::class.java) }
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Null when the fragment is detached or hosted by another activity type.
     */
    override fun getMainActivity(): MainActivity? = activity as? MainActivity

    /**
     * Build ElreRelRequest for recurring extension.
     */
    fun buildExtensionRequest(): ElreRelRequest {
        // Throws if the view is gone, since the dates and the holiday switch are read from it.
        val views = binding!!
        val projectId = authViewModel.repository.getAccountId()
        val organisationId = authViewModel.repository.getUserId()
        val selectedUnit = getSelectedUnit()
        // With no unit selected, the request carries a single 0L unit id instead of an empty list.
        val unitIds = listOf(selectedUnit?.unitId ?: 0L)
        // With no AHUs stored, the list is empty.
        val ahuIds = getSelectedAhus()?.map { it.id } ?: emptyList()
        // The dates are sent as the raw field text, not reformatted. A cleared field becomes an
        // empty string.
        val startDate = views.textInputEditStartDate.text?.toString() ?: ""
        val endDate = views.textInputEditEndDate.text?.toString() ?: ""
        val isHoliday = views.switchPublicHoliday.isChecked

        // May be null when no time slots were saved or one of them failed to parse.
        val timeSlots = getTimeSlots()
        return ElreRelRequest(
            "RECURRING",
            projectId,
            organisationId,
            unitIds,
            ahuIds,
            startDate,
            endDate,
            recurringPhIncluded = isHoliday,
            recurringDays = timeSlots,
        )
    }

    /**
     * Same behaviour as getAvailableAhus: null for a missing key or any unparseable entry, and no
     * guaranteed order.
     */
    fun getSelectedAhus(): List<AcAhuInfo>? {
        return try {
            sharedPreferences.getStringSet("FmNewRecurringExtensionFragment#KEY_SELECTED_AHUS", null)
                ?.toList()
                ?.map { Gson().fromJson(it, AcAhuInfo::class.java) }
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Null when no unit was stored or its JSON cannot be parsed.
     */
    fun getSelectedUnit(): AcUnitInfo? {
        return try {
            val json = sharedPreferences.getString("FmNewRecurringExtensionFragment#KEY_SELECTED_UNIT", null)
            json?.let { Gson().fromJson(it, AcUnitInfo::class.java) }
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Returns null rather than an empty list when the key is missing. After
     * saveTimeSlots(emptyList()) it returns an empty list.
     */
    fun getTimeSlots(): List<ElreRelTimeslot>? {
        return try {
            sharedPreferences.getStringSet("FmNewRecurringExtensionFragment#KEY_TIME_SLOTS", null)
                ?.toList()
                ?.map { Gson().fromJson(it, ElreRelTimeslot::class.java) }
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Null removes the key. An empty list stores an empty set, which reads back as an empty list.
     * toSet drops items whose JSON is identical, so two identical AHUs are stored as one.
     */
    fun saveAvailableAhus(ahus: List<AcAhuInfo>?) {
        // The edit is applied asynchronously to disk, but the in-memory values change at once, so
        // a getter called right after sees the new list.
        sharedPreferences.edit {
            if (ahus != null) {
                val jsonList = ahus.map { Gson().toJson(it) }.toSet()
                putStringSet("FmNewRecurringExtensionFragment#KEY_AVAILABLE_AHUS", jsonList)
            } else {
                remove("FmNewRecurringExtensionFragment#KEY_AVAILABLE_AHUS")
            }
        }
    }

    /**
     * Same rules as saveAvailableAhus: null clears the key, and duplicate JSON entries collapse
     * into one.
     */
    fun saveSelectedAhus(ahus: List<AcAhuInfo>?) {
        sharedPreferences.edit {
            if (ahus != null) {
                val jsonList = ahus.map { Gson().toJson(it) }.toSet()
                putStringSet("FmNewRecurringExtensionFragment#KEY_SELECTED_AHUS", jsonList)
            } else {
                remove("FmNewRecurringExtensionFragment#KEY_SELECTED_AHUS")
            }
        }
    }

    /**
     * Same rules as the AHU savers. Slots with identical JSON are kept only once.
     */
    fun saveTimeSlots(slots: List<ElreRelTimeslot>?) {
        sharedPreferences.edit {
            if (slots != null) {
                val jsonList = slots.map { Gson().toJson(it) }.toSet()
                putStringSet("FmNewRecurringExtensionFragment#KEY_TIME_SLOTS", jsonList)
            } else {
                remove("FmNewRecurringExtensionFragment#KEY_TIME_SLOTS")
            }
        }
    }

    /**
     * Exactly one available AHU selects it automatically and removes the drop-down icon. Zero
     * AHUs, more than one, or no stored list all take the else branch. In both branches inputType
     * TYPE_NULL keeps the keyboard from opening, the error is cleared, and a tap listener replaces
     * any earlier one.
     */
    fun updateAhuSelection(markInteracted: Boolean) {
        val availableAhus = getAvailableAhus()
        if (availableAhus != null && availableAhus.size == 1) {
            // A single AHU is selected automatically and cannot be changed
            saveSelectedAhus(getAvailableAhus())
            binding!!.textInputLayoutAhu.endIconDrawable = null
            val ahuInput = binding!!.textInputEditAhu
            ahuInput.inputType = InputType.TYPE_NULL
            binding!!.textInputLayoutAhu.error = null
            ahuInput.setOnSingleTapListener(LocaleMessage(1))
        } else {
            // Only a change made by the user clears the selected AHUs and both date fields.
            // Without the flag, the current selection and dates are kept.
            if (markInteracted) {
                // Clear dependents
                saveSelectedAhus(null)
                binding!!.textInputEditStartDate.setText(null)
                binding!!.textInputEditEndDate.setText(null)
            }
            binding!!.textInputLayoutAhu.endIconDrawable =
                DrawableLoader.load(requireContext(), DrawableRes.ic_drop_down_arrow)
            val ahuInput = binding!!.textInputEditAhu
            ahuInput.inputType = InputType.TYPE_NULL
            binding!!.textInputLayoutAhu.error = null
            ahuInput.setOnSingleTapListener(AhuFieldTapHandler(this, 3))
        }

        // Joins the selected names with ", ", so AHUs named A and B read "A, B". A blank result
        // turns into null, which empties the field.
        val ahuInputLabel = getSelectedAhus()
            ?.joinToString { it.name }
            ?.takeIf { !it.isBlank() }

        binding!!.textInputEditAhu.setText(ahuInputLabel)
    }
}
