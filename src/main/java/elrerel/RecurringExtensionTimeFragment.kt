/*
 * A fragment for creating or editing one recurring extension time slot. onCreate reads the
 * request, an optional timeslot and the edit flag from the arguments, and onCreateView inflates
 * the layout and builds the binding or throws. onViewCreated attaches text listeners and starts
 * loading system data into a LiveData that a resource observer watches. The title bar's Done
 * action and the two request methods build a RECURRING date-time info request from the account id,
 * the request's ahuIds and the day field's tag, then observe the view model's result. Both request
 * methods need onCreate and onCreateView to have run first.
 */
package elrerel

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import app.security.crypto.DateFormatter
import app.calnolor.ParkingStateHandler
import app.calnolor.ResourceObserver
import app.util.DispatcherProvider
import app.util.getParcelableCompat
import ui.binding.ElreRelDetailBinding
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.jalletia.one.auth.viewmodel.AuthViewModel
import com.jalletia.one.obtavo.model.ElreRelDateTimeInfoRequest
import com.jalletia.one.obtavo.model.ElreRelRequest
import com.jalletia.one.obtavo.model.ElreRelTimeslot
import com.jalletia.one.obtavo.viewmodel.ObtaVoViewModel
import com.jalletia.one.view.activity.MainActivity
import androidx.lifecycle.MutableLiveData
import com.jalletia.common.model.Resource
import com.jalletia.one.common.model.SystemData
import com.jalletia.one.view.fragment.fm.calnolor.CalnoLorResourceObserver
import drawable.DrawableLoader
import app.obtavo.coroutines.LoadSystemData2
import kotlinx.coroutines.launch
import app.di.DrawableRes
import app.di.LayoutIds
import res.StringResIds
import app.di.ViewIds
import rx.LazyFactory
import view.ViewFinder
import app.view.bridge.addTextChangeListener
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class RecurringExtensionTimeFragment : BaseHiltFragmentG() {
    /**
     * Supplies the account id that both request builders send as tenantId.
     */
    private val authViewModel by viewModels<AuthViewModel>()
    /**
     * Holds a factory built around create, which yields an HH:mm formatter in the US locale.
     */
    val dateFormatHolder = LazyFactory.of({ create() })

    /**
     * Stays null until onCreateView finds every required child; onViewCreated and both request
     * methods dereference it with !!, so they need a created view.
     */
    var binding: ElreRelDetailBinding? = null
    val obtaVoViewModel by viewModels<ObtaVoViewModel>()
    @JvmField var timeInfoRequester: DispatcherProvider? = null

    /**
     * Set only in onCreate from ARG_REQUEST; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var request: ElreRelRequest
    lateinit var timeslot: ElreRelTimeslot
    /**
     * Chooses the title bar subtitle: edit_timeslot when true, new_timeslot when false.
     */
    var editMode: Boolean = false

    /**
     * The subtitle depends on editMode, so this must run after onCreate has read the arguments.
     * Done runs ElreRelSubmitLambda.
     */
    override fun onConfigureTitleBar() {
        this.getMainActivity()?.let { activity ->
            activity.updateState()
            activity.setSubtitle(
                activity.getString(
                    if (this.editMode) {
                        StringResIds.edit_timeslot
                    } else {
                        StringResIds.new_timeslot
                    }
                )
            )
            // The !! throws if the chevron drawable cannot be loaded.
            activity.setDrawableAsync(
                DrawableLoader.getDrawable(activity, DrawableRes.ic_topbar_system_chevron_left)!!
            )
            // Left text and right drawable are cleared, so the bar shows only the back chevron and
            // the Done text.
            activity.setLeftText(null)
            activity.observeListener {
                activity.onBackPressed()
            }
            activity.setRightDrawable(null)
            activity.setRightText(activity.getString(StringResIds.done))
            activity.launchAction {
                ElreRelSubmitLambda(this)()
            }
        }
    }

    //region Fragment's lifecycle overrides
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Missing arguments or a missing ARG_REQUEST give null here, and the !! makes the fragment
        // fail in onCreate instead of later.
        this.request = this.arguments?.getParcelableCompat("ARG_REQUEST", ElreRelRequest::class.java)!!
        // With no timeslot argument, an empty ElreRelTimeslot is used instead.
        this.timeslot = this.arguments?.getParcelableCompat("ARG_TIMESLOT", ElreRelTimeslot::class.java)
            ?: ElreRelTimeslot()
        // getBoolean already returns false for an absent key; the elvis covers a null arguments
        // bundle.
        this.editMode = this.arguments?.getBoolean("ARG_EDIT_MODE") ?: false
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false, so the container only supplies layout params and the framework
        // attaches the view.
        val view =
            inflater.inflate(LayoutIds.fm_new_recurring_extension_time_fragment, container, false)
        // The layout root must be a NestedScrollView; anything else makes this cast throw
        // ClassCastException.
        val rootView = view as NestedScrollView
        // Every required child is looked up in turn; the first missing one is reported by its id
        var id = ViewIds.itemContainer
        // Each return@lookup leaves the block with id still naming the view that failed. For
        // example, a missing end time field leaves id = ViewIds.textInputEditEndTime for the error
        // message below.
        run lookup@{
            // Some children are only checked for presence and are not kept in the binding.
            if (ViewFinder.findChildViewById<ConstraintLayout>(id, view) == null) return@lookup
            id = ViewIds.textInputEditDay
            val textInputEditDay =
                ViewFinder.findChildViewById<TextInputEditText>(id, view) ?: return@lookup
            id = ViewIds.textInputEditEndTime
            val textInputEditEndTime =
                ViewFinder.findChildViewById<TextInputEditText>(id, view) ?: return@lookup
            id = ViewIds.textInputEditStartTime
            val textInputEditStartTime =
                ViewFinder.findChildViewById<TextInputEditText>(id, view) ?: return@lookup
            id = ViewIds.textInputLayoutDay
            if (ViewFinder.findChildViewById<TextInputLayout>(id, view) == null) return@lookup
            id = ViewIds.textInputLayoutEndTime
            if (ViewFinder.findChildViewById<TextInputLayout>(id, view) == null) return@lookup
            id = ViewIds.textInputLayoutStartTime
            if (ViewFinder.findChildViewById<TextInputLayout>(id, view) == null) return@lookup
            id = ViewIds.textViewDayLabel
            if (ViewFinder.findChildViewById<TextView>(id, view) == null) return@lookup
            id = ViewIds.textViewEndTimeLabel
            if (ViewFinder.findChildViewById<TextView>(id, view) == null) return@lookup
            id = ViewIds.textViewStartTimeLabel
            if (ViewFinder.findChildViewById<TextView>(id, view) == null) return@lookup
            id = ViewIds.textViewTimeOverlap
            val textViewTimeOverlap =
                ViewFinder.findChildViewById<TextView>(id, view) ?: return@lookup
            this.binding = ElreRelDetailBinding(
                rootView,
                textInputEditDay,
                textInputEditEndTime,
                textInputEditStartTime,
                textViewTimeOverlap
            )
            // This return leaves onCreateView directly, so the throw below runs only when a lookup
            // failed.
            return rootView
        }
        // The resource name, not the raw integer id, goes into the exception message.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: ".plus(resourceName))
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        val binding = this.binding!!

        // Each input gets its own VisibilityHider, all built around the same binding.
        binding.textInputEditDay.addTextChangeListener(VisibilityHider(binding))
        binding.textInputEditStartTime.addTextChangeListener(VisibilityHider(binding))
        binding.textInputEditEndTime.addTextChangeListener(VisibilityHider(binding))

        val obtaVoViewModel = this.obtaVoViewModel
        val systemData2LiveData = MutableLiveData<Resource<List<SystemData>>>()
        // Runs in the view model's scope on its main dispatcher, so the load is tied to the view
        // model rather than to this view.
        obtaVoViewModel.viewModelScope.launch(obtaVoViewModel.dispatchers.main) {
            LoadSystemData2(
                systemData2LiveData,
                obtaVoViewModel
            ).load()
        }
        // When there is no view lifecycle owner, the method returns without observing, although
        // the load above has already been launched.
        systemData2LiveData.observe(
            this.viewLifecycleOwnerLiveData.value ?: return,
            Observer(
                CalnoLorResourceObserver(
                    this,
                    2
                )
            )
        )
    }
    //endregion

    override fun getMainActivity(): MainActivity? {
        // The safe cast yields null when the host is not a MainActivity, and onConfigureTitleBar's
        // let then skips all title bar setup.
        return this.activity as? MainActivity
    }

    /**
     * Sends the selected day and start time to fetchElreRelDateTimeInfo and hands each result to
     * ResourceObserver with this fragment.
     */
    fun submitRecurring() {
        val obtaVoViewModel = this.obtaVoViewModel
        val clientId =
            this.authViewModel.repository.getAccountId()
        val requestedAttDeviceIds = this.request.ahuIds
        val binding = this.binding!!
        // The day field's tag is expected to hold the chosen SystemData; any other tag, or none,
        // sends a null recurringDay.
        val mode = (binding.textInputEditDay.tag as? com.jalletia.one.common.model.SystemData)?.code
        // A null Editable gives a null startTime rather than an empty string.
        val fromTime = binding.textInputEditStartTime.text?.toString()

        val resource1 =
            obtaVoViewModel.fetchElreRelDateTimeInfo(
                ElreRelDateTimeInfoRequest(
                    requestType = "RECURRING",
                    tenantId = clientId,
                    ahuIds = requestedAttDeviceIds,
                    startTime = fromTime,
                    recurringDay = mode
                )
            )
        // The observer is tied to the view lifecycle, so results stop arriving once the view is
        // destroyed; with no owner the request is still sent but nothing observes it.
        resource1.observe(
            this.viewLifecycleOwnerLiveData.value ?: return,
            Observer<Any?> { ResourceObserver(this, 2)(it) }
        )
    }

    /**
     * Like submitRecurring, but it calls updateElreRelDateTimeInfo without a start time and passes
     * callback to ParkingStateHandler along with this fragment.
     */
    fun requestTimeInfo(callback: () -> Unit) {
        val obtaVoViewModel = this.obtaVoViewModel
        val clientId =
            this.authViewModel.repository.getAccountId()
        val requestedAttDeviceIds = this.request.ahuIds
        val binding = this.binding!!
        val mode = (binding.textInputEditDay.tag as? com.jalletia.one.common.model.SystemData)?.code

        val resource1 = obtaVoViewModel.updateElreRelDateTimeInfo(
            ElreRelDateTimeInfoRequest(
                requestType = "RECURRING",
                tenantId = clientId,
                ahuIds = requestedAttDeviceIds,
                recurringDay = mode
            )
        )
        // With no view lifecycle owner the method returns here, the request already issued and the
        // callback never handed to the handler.
        resource1.observe(
            this.viewLifecycleOwnerLiveData.value ?: return,
            Observer(
                ParkingStateHandler(
                    1,
                    this,
                    callback
                )
            )
        )
    }

    companion object {
        /**
         * A fixed pattern and locale keep the output independent of the device's locale, with
         * hours on a 24-hour clock.
         */
        private fun create(): SimpleDateFormat {
            return SimpleDateFormat("HH:mm", Locale.US)
        }

        @JvmStatic
        fun formatTime(
            text: Date?,
        ): String {
            // A null date gives an empty string; a non-null one is passed to DateFormatter with
            // the same HH:mm pattern and US locale.
            return text?.let { DateFormatter.formatNullableDate("HH:mm", text, Locale.US) } ?: ""
        }
    }
}
