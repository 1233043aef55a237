/*
 * Drives a form for a new ad hoc extension in which the user picks a unit, one or more AHUs, start
 * and end dates and times, and ticks a terms checkbox. The selected unit and the available and
 * selected AHUs are not kept in fields: they live in the injected SharedPreferences as Gson JSON
 * under the KEY_ constants, and onCreate wipes them so every new fragment starts empty. Choosing a
 * unit through setSelectedUnit asks the view model for that unit's AHUs, and the result handler
 * then drives updateAhuField. validateInputs recomputes every field on each call, sends each
 * result to validationSubject, and shows the title bar's save text only when all of them hold.
 */
package elrerel

import android.content.SharedPreferences
import android.os.Bundle
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.helper.widget.Flow
import androidx.constraintlayout.widget.Barrier
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.edit
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import androidx.viewbinding.ViewBindings
import com.google.android.material.checkbox.MaterialCheckBox
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.google.gson.Gson
import com.jalletia.one.auth.viewmodel.AuthViewModel
import com.jalletia.one.obtavo.model.AcAhuInfo
import com.jalletia.one.obtavo.model.AcUnitInfo
import com.jalletia.one.obtavo.viewmodel.ObtaVoViewModel
import com.jalletia.one.view.activity.ActivityMessageSupplier
import com.jalletia.one.view.activity.BleNfcValidationLog
import com.jalletia.one.view.activity.MainActivity
import androidx.lifecycle.MutableLiveData
import com.jalletia.common.model.Resource
import com.jalletia.one.obtavo.model.ElreRelSettings
import com.jalletia.one.view.fragment.community.market.chat.ChatActionHandler
import com.jalletia.one.view.fragment.community.market.chat.MessageConstantSupplier
import app.cyneza.ui2.DebugMessage
import app.functions.ListFormatSupplier
import app.functions.TemplateFilterSupplier
import app.callbacks2.ConnectionStatusMessages
import app.callbacks2.LazyHidErrorLogMessage
import app.callbacks2.SwitchedLambda
import app.chat.sync.ChatMessageLogSupplier
import app.inject.KeyguardLogSupplier
import app.ui3.ResourceStatusHandler
import app.ble.ui.DeferredAction
import app.di.DrawableRes
import app.di.LayoutIds
import res.StringResIds
import app.di.ViewIds
import app.obtavo.coroutines.FetchElreRelSettings
import app.util.isAfterDate
import app.util.resetToEpoch
import app.view.bridge.setOnSingleTapListener
import drawable.DrawableLoader
import rx.EventChannel
import rx.LazyFactory
import ui.binding.SearchBinding
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.launch

class NewAdHocExtensionFragment : BaseHiltFragmentE(){

    /**
     * Holds all selection state for the form; it is read from onCreate onward, so it must be
     * injected before then.
     */
    @Inject
    lateinit var sharedPreferences: SharedPreferences
    /**
     * Null until onCreateView builds it; every binding!! below throws if reached before the view
     * exists.
     */
    var binding: SearchBinding? = null
    /** The binding under the name the start-time menu's tap action reads it by (ChatActionCallback kind 1). */
    val searchBinding: SearchBinding? get() = binding
    /**
     * Receives each validation result and the per-field values computed in validateInputs, plus
     * the objects sent in onViewCreated.
     */
    val validationSubject: EventChannel = LazyFactory.create(MessageConstantSupplier(5))
    val authViewModelProvider: Lazy<AuthViewModel> = viewModels()
    val authViewModel: AuthViewModel by authViewModelProvider
    private val obtaVoViewModel: ObtaVoViewModel by viewModels()

    companion object {
        // The key prefix keeps these entries apart from anything else stored in the same
        // preferences file.
        private const val KEY_SELECTED_UNIT = "FmNewAdHocExtensionFragment#KEY_SELECTED_UNIT"
        private const val KEY_AVAILABLE_AHUS = "FmNewAdHocExtensionFragment#KEY_AVAILABLE_AHUS"
        private const val KEY_SELECTED_AHUS = "FmNewAdHocExtensionFragment#KEY_SELECTED_AHUS"
        // Results posted under this key reach AhuSelectionResultHandler, which onCreate registers.
        private const val REQUEST_KEY = "FmNewAdHocExtensionFragment#REQUEST_KEY"
    }

    /**
     * Sets a back chevron and puts the save label on the right, which validateInputs later shows
     * or hides; the !! throws if the chevron drawable cannot be loaded.
     */
    override fun onConfigureTitleBar() {
        getMainActivity()?.apply {
            updateState()
            setSubtitle(getString(StringResIds.new_ad_hoc_extension))
            setDrawableAsync(DrawableLoader.load(this, DrawableRes.ic_topbar_system_chevron_left)!!)
            setTextAsync(null)
            observeListener(ChatMessageLogSupplier(this, 3))
            setDrawable(null)
            setRightText(getString(StringResIds.save))
            launchAction(SwitchedLambda(this@NewAdHocExtensionFragment, 5))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The preferences outlive the fragment, so a stale unit or AHU list from an earlier form
        // is removed before anything reads it.
        getPreferences().edit {
            remove(KEY_SELECTED_UNIT)
        }
        saveAvailableAhus(null)
        saveSelectedAhus(null)
        // The listener is registered only after the stale selections are cleared, so a result it
        // stores is not wiped afterwards.
        setFragmentResultListener(REQUEST_KEY, AhuSelectionResultHandler(this@NewAdHocExtensionFragment))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The fragment manager attaches the view itself, so the layout is not attached to the
        // container here.
        val view = inflater.inflate(LayoutIds.fm_new_adhoc_extension_fragment, container, false)
        // Every view of the layout is required; a missing one fails with its resource name
        fun <T : View> findRequired(id: Int): T = ViewBindings.findChildViewById<T>(view, id)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
        // The barrier and both flows are looked up only so that the layout fails fast if they are
        // missing; they are not stored.
        findRequired<Barrier>(ViewIds.barrierTnc)
        val checkBoxTnc = findRequired<MaterialCheckBox>(ViewIds.checkBoxTnc)
        findRequired<Flow>(ViewIds.flowEnd)
        findRequired<Flow>(ViewIds.flowStart)
        // The layout root must be a NestedScrollView or this cast throws; the same object serves
        // as both root and nestedScrollView.
        val root = view as NestedScrollView
        binding = SearchBinding(
            root = root,
            checkBoxTnc = checkBoxTnc,
            nestedScrollView = root,
            itemContainer = findRequired<ConstraintLayout>(ViewIds.itemContainer),
            ahuEdit = findRequired<TextInputEditText>(ViewIds.textInputEditAhu),
            endDateEdit = findRequired<TextInputEditText>(ViewIds.textInputEditEndDate),
            endTimeEdit = findRequired<TextInputEditText>(ViewIds.textInputEditEndTime),
            startDateEdit = findRequired<TextInputEditText>(ViewIds.textInputEditStartDate),
            startTimeEdit = findRequired<TextInputEditText>(ViewIds.textInputEditStartTime),
            unitEdit = findRequired<TextInputEditText>(ViewIds.textInputEditUnit),
            ahuLayout = findRequired<TextInputLayout>(ViewIds.textInputLayoutAhu),
            endDateLayout = findRequired<TextInputLayout>(ViewIds.textInputLayoutEndDate),
            endTimeLayout = findRequired<TextInputLayout>(ViewIds.textInputLayoutEndTime),
            startDateLayout = findRequired<TextInputLayout>(ViewIds.textInputLayoutStartDate),
            startTimeLayout = findRequired<TextInputLayout>(ViewIds.textInputLayoutStartTime),
            unitLayout = findRequired<TextInputLayout>(ViewIds.textInputLayoutUnit),
            textViewTnc = findRequired<TextView>(ViewIds.textViewTnc)
        )
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        validationSubject.send(LazyHidErrorLogMessage(this, 6))
        validationSubject.send(ListFormatSupplier(this, 6))
        validationSubject.send(TemplateFilterSupplier(this, 4))

        val action = DeferredAction(this, 2)
        val model = viewModel
        // A new LiveData is created on each view creation, so a recreated view fetches the
        // settings again instead of reusing an old result.
        val settings = MutableLiveData<Resource<ElreRelSettings>>()
        // The settings loader sets its states directly, so it runs on the main dispatcher; the
        // LiveData is observed on the view lifecycle so the observer goes away with the view.
        model.viewModelScope.launch(model.dispatcherProvider.main()) { FetchElreRelSettings(settings, model) }
        // If no view lifecycle owner is present, nothing observes the settings and the fetched
        // value goes unused.
        viewLifecycleOwnerLiveData.value?.let {
            settings.observe(it, Observer(ElreRelSettingsHandler(this@NewAdHocExtensionFragment, action)))
        }
    }

    /**
     * Parses every stored JSON string back into an AcAhuInfo; one string that fails to parse makes
     * the whole result null, never a partial list, and order is not kept because the store is a
     * Set.
     */
    fun getAvailableAhus(): ArrayList<AcAhuInfo>? = try {
        (getPreferences().getStringSet(KEY_AVAILABLE_AHUS, null)?.map { Gson().fromJson(it, AcAhuInfo::class.java) })?.let { ArrayList(it) }
    } catch (e: Exception) {
        null
    }

    val viewModel: ObtaVoViewModel get() = obtaVoViewModel

    override fun getMainActivity(): MainActivity? = activity as? MainActivity

    /**
     * Returns an empty list both when nothing is selected and when the stored selection cannot be
     * read.
     */
    fun getSelectedAhuIds(): List<Long> {
        val list = getSelectedAhus() ?: return emptyList()
        return list.map { it.id }
    }

    fun getSelectedAhus(): ArrayList<AcAhuInfo>? = try {
        (getPreferences().getStringSet(KEY_SELECTED_AHUS, null)?.map { Gson().fromJson(it, AcAhuInfo::class.java) })?.let { ArrayList(it) }
    } catch (e: Exception) {
        null
    }

    /**
     * Null means either no unit is stored or the stored JSON no longer parses as AcUnitInfo.
     */
    fun getSelectedUnit(): AcUnitInfo? = try {
        getPreferences().getString(KEY_SELECTED_UNIT, null)?.let { Gson().fromJson(it, AcUnitInfo::class.java) }
    } catch (e: Exception) {
        null
    }
    private fun getPreferences() = sharedPreferences

    /**
     * Null removes the key, while an empty list stores an empty set, which reads back as an empty
     * list rather than null; AHUs whose JSON is identical collapse into a single entry.
     */
    fun saveAvailableAhus(ahus: List<AcAhuInfo>?) {
        getPreferences().edit {
            if (ahus != null) {
                val jsonSet = ahus.map { Gson().toJson(it) }.toSet()
                putStringSet(KEY_AVAILABLE_AHUS, jsonSet)
            } else {
                remove(KEY_AVAILABLE_AHUS)
            }
        }
    }

    fun saveSelectedAhus(ahus: List<AcAhuInfo>?) {
        getPreferences().edit {
            if (ahus != null) {
                val jsonSet = ahus.map { Gson().toJson(it) }.toSet()
                putStringSet(KEY_SELECTED_AHUS, jsonSet)
            } else {
                remove(KEY_SELECTED_AHUS)
            }
        }
    }

    /**
     * With exactly one available AHU it is selected automatically and the dropdown icon is hidden;
     * otherwise the dropdown icon returns and, if autoSelectLogic is set, the selection and all
     * four date and time fields are cleared. TYPE_NULL in both branches stops the field from
     * taking typed text, so it changes only through its tap listener.
     */
    fun updateAhuField(autoSelectLogic: Boolean) {
        val currentAhus = getAvailableAhus()
        if (currentAhus != null && currentAhus.size == 1) {
            saveSelectedAhus(getAvailableAhus())
            binding!!.ahuLayout.endIconDrawable = null
            binding!!.ahuEdit.inputType = InputType.TYPE_NULL
            binding!!.ahuLayout.error = null
            binding!!.ahuEdit.setOnSingleTapListener(ConnectionStatusMessages(6))
        } else {
            if (autoSelectLogic) {
                saveSelectedAhus(null)
                // Clearing the tag along with the text drops whatever value the field carried
                // besides its text.
                binding!!.startDateEdit.run { setText(null); tag = null }
                binding!!.endDateEdit.run { setText(null); tag = null }
                binding!!.startTimeEdit.run { setText(null); tag = null }
                binding!!.endTimeEdit.run { setText(null); tag = null }
            }

            binding!!.ahuLayout.endIconDrawable = DrawableLoader.load(requireContext(), DrawableRes.ic_drop_down_arrow)
            binding!!.ahuEdit.inputType = InputType.TYPE_NULL
            binding!!.ahuLayout.error = null
            binding!!.ahuEdit.setOnSingleTapListener(ActivityMessageSupplier(this, 6))
        }
        // Names are joined with the default ", " separator, so "A" and "B" show as "A, B"; an
        // empty or blank result becomes null and leaves the field empty.
        binding!!.ahuEdit.setText(getSelectedAhus()?.joinToString { it.name }?.takeIf { it.isNotBlank() })
    }

    fun setSelectedUnit(unit: AcUnitInfo?) {
        // Choosing the same unit again returns here, so it neither reloads the AHUs nor clears the
        // current AHU selection.
        if (getSelectedUnit() == unit) return
        getPreferences().edit {
            unit?.let { putString(KEY_SELECTED_UNIT, Gson().toJson(it)) } ?: remove(KEY_SELECTED_UNIT)
        }
        binding!!.unitEdit.setText(unit?.fullUnitNumber)
        // The unit is read back from the preferences, so a unit whose JSON cannot be parsed takes
        // the disabled branch, just as a null unit does.
        if (getSelectedUnit() == null) {
            // Without a unit, the AHU field is disabled and its selection dropped, since AHUs
            // belong to a unit.
            binding!!.ahuLayout.isEnabled = false
            binding!!.ahuEdit.setText(null)
            saveSelectedAhus(null)
        } else {
            binding!!.ahuLayout.isEnabled = true
            // A missing unitId falls back to 0L rather than skipping the load.
            val unitInfo = viewModel.loadAcAhuInfo(listOf(getSelectedUnit()?.unitId ?: 0L))
            viewLifecycleOwnerLiveData.value?.let {
                // The observer is bound to the view's lifecycle, so a load that finishes after the
                // view is gone does not reach it.
                unitInfo.observe(it, Observer(ResourceStatusHandler(this@NewAdHocExtensionFragment, 2)))
            }
        }
    }

    /** What the form's text watchers ask for: the date errors shown as the form allows. */
    fun validateWithDefaults(startEnabled: Boolean, endEnabled: Boolean) =
        validateInputs(isStartDateSelected = startEnabled, isEndDateSelected = endEnabled)

    // Validates every field, shows errors only for the flagged ones and enables saving when all are valid
    fun validateInputs(
        isUnitLoaded: Boolean = false,
        isStartDateSelected: Boolean = false,
        isStartTimeSelected: Boolean = false,
        isEndDateSelected: Boolean = false,
        isEndTimeSelected: Boolean = false
    ) {
        // The unit field's text is set only by setSelectedUnit, so a non-blank value means a unit
        // is stored.
        val isUnitValid = !(binding!!.unitEdit.text.isNullOrBlank())
        validationSubject.send(ValidUnitLogger(isUnitValid))

        // When a flag is false, an error already on that layout is left unchanged, neither set nor
        // cleared.
        if (isUnitLoaded) {
            if (!isUnitValid) {
                binding!!.unitLayout.error = getString(StringResIds.unit_must_be_selected)
            } else {
                binding!!.unitLayout.error = null
            }
        }

        val startDateText = binding!!.startDateEdit.text?.toString()
        val isStartDateValid = startDateText?.takeIf { it.isNotBlank() }?.let {
            // The text must parse as "dd MMM yy" in the US locale, as in "05 Mar 25", and then
            // pass isAfterDate against the current moment; text that fails to parse counts as
            // invalid.
            val date = try { SimpleDateFormat("dd MMM yy", Locale.US).parse(it) } catch (_: Exception) { null }
            date != null && date.isAfterDate(Date(), true, true)
        } ?: false
        validationSubject.send(StartDateValidationLogger(isStartDateValid))

        if (isStartDateSelected) {
            if (!isStartDateValid) {
                binding!!.startDateLayout.error = getString(StringResIds.error_invalid_start_date)
                binding!!.startDateLayout.helperText = null
            } else {
                binding!!.startDateLayout.error = null
                // When valid, a single-space helper text takes the place of the error; when
                // invalid, the helper is nulled so only the error shows.
                binding!!.startDateLayout.helperText = " "
            }
        }

        val startTimeText = binding!!.startTimeEdit.text?.toString()
        val isStartTimeValid = startTimeText?.takeIf { it.isNotBlank() }?.let {
            // A start time is valid whenever it parses as "hh:mm a", for example "09:30 PM"; it is
            // not compared with the current time.
            val time = try { SimpleDateFormat("hh:mm a", Locale.US).parse(it) } catch (_: Exception) { null }
            time != null
        } ?: false
        validationSubject.send(StartTimeValidationLogger(isStartTimeValid))

        if (isStartTimeSelected) {
            if (!isStartTimeValid) {
                binding!!.startTimeLayout.error = getString(StringResIds.invalid_start_time)
                binding!!.startTimeLayout.helperText = null
            } else {
                binding!!.startTimeLayout.error = null
                binding!!.startTimeLayout.helperText = " "
            }
        }

        val endDateText = binding!!.endDateEdit.text?.toString()
        val isEndDateValid = endDateText?.takeIf { it.isNotBlank() }?.let {
            // The end date is checked against the parsed start date; a blank or unparsable start
            // text yields a null startDate, which is still passed to isAfterDate.
            val startDate = if (startDateText != null) {
                try { SimpleDateFormat("dd MMM yy", Locale.US).parse(startDateText) } catch (_: Exception) { null }
            } else null
            validationSubject.send(ChatActionHandler(startDate, 2))

            val endDate = try { SimpleDateFormat("dd MMM yy", Locale.US).parse(it) } catch (_: Exception) { null }
            validationSubject.send(DebugMessage(endDate, 2))
            endDate != null && endDate.isAfterDate(startDate, true, true)
        } ?: false
        validationSubject.send(EndDateValidationLogger(isEndDateValid))

        if (isEndDateSelected) {
            if (!isEndDateValid) {
                binding!!.endDateLayout.error = getString(StringResIds.error_invalid_end_date)
                binding!!.endDateLayout.helperText = null
            } else {
                binding!!.endDateLayout.error = null
                binding!!.endDateLayout.helperText = " "
            }
        }

        val endTimeText = binding!!.endTimeEdit.text?.toString()
        val isEndTimeValid = endTimeText?.takeIf { it.isNotBlank() }?.let {
            // resetToEpoch is applied to both times so that only the time of day is compared, and
            // the end time is checked against the start time with the first flag false, unlike the
            // date checks.
            val startTime = if (startTimeText != null) {
                val raw = try { SimpleDateFormat("hh:mm a", Locale.US).parse(startTimeText) } catch (_: Exception) { null }
                raw?.resetToEpoch()
            } else null
            validationSubject.send(StartTimeLogger(startTime))

            val endTime = try { SimpleDateFormat("hh:mm a", Locale.US).parse(it) } catch (_: Exception) { null }?.resetToEpoch()
            validationSubject.send(KeyguardLogSupplier(endTime, 2))
            endTime != null && endTime.isAfterDate(startTime, false, true)
        } ?: false
        validationSubject.send(BleNfcValidationLog(isEndTimeValid, 1))

        if (isEndTimeSelected) {
            if (!isEndTimeValid) {
                binding!!.endTimeLayout.error = getString(StringResIds.invalid_end_time)
                binding!!.endTimeLayout.helperText = null
            } else {
                binding!!.endTimeLayout.error = null
                binding!!.endTimeLayout.helperText = " "
            }
        }

        // Save is shown only when all six checks hold, for example a unit, both dates and both
        // times valid, and the checkbox ticked; if any one fails, it is hidden.
        val isTncAccepted = binding!!.checkBoxTnc.isChecked
        getMainActivity()?.setTextVisible(isUnitValid && isStartDateValid && isStartTimeValid && isEndDateValid && isEndTimeValid && isTncAccepted)
    }
}
