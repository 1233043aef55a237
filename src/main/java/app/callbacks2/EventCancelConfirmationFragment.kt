/*
 * A confirmation screen built in code, with a title, a message, a confirm button and a back
 * button. onCreate copies the arguments into fields. The confirm button calls cancelEvent, which
 * launches the request on the view model's IO dispatcher and posts loading and then the response
 * into a LiveData. The view lifecycle observes that LiveData and drives the loader, the snackbar
 * and the navigation. The back button only pops the back stack.
 */
package app.callbacks2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.util.initializeResource
import app.util.toResource
import com.google.android.material.button.MaterialButton
import com.jalletia.common.model.Resource
import com.jalletia.common.model.Status
import com.jalletia.one.auth.viewmodel.AuthViewModel
import com.jalletia.one.event.apiservice.EventApiService
import com.jalletia.one.event.constants.RecurrenceType
import com.jalletia.one.event.model.CancellationRequest
import com.jalletia.one.event.model.EventDetailsResponse
import com.jalletia.one.event.model.EventInstanceDetails
import com.jalletia.one.event.viewmodel.EventViewModel
import com.jalletia.one.view.activity.MainActivity
import com.jalletia.one.view.fragment.BaseFragment
import app.util.getParcelableCompat
import app.util.getParcelableListCompat
import kotlinx.coroutines.launch
import res.StringResIds

/**
 * The last step of cancelling a meeting (arguments ARG_EVENT, ARG_CANCELLATION_MSG, ARG_INSTANCES
 * and ARG_CANCEL_ALL from EventCancellationFragment). Confirming cancels the whole event for a
 * one-time meeting or a cancel-all, else only the chosen instances, then returns to the event list.
 */
class EventCancelConfirmationFragment : BaseFragment() {

    val logger = rx.LazyFactory.create {}
    val authViewModel: AuthViewModel by viewModels()
    val eventViewModel: EventViewModel by viewModels()

    /**
     * These fields are filled in onCreate and keep these defaults when the fragment has no
     * arguments.
     */
    var eventDetails: EventDetailsResponse? = null
    var eventInstances: List<EventInstanceDetails>? = null
    var cancelAll = false
    var reason: String = ""
    var recurrenceType: RecurrenceType = RecurrenceType.ONE_TIME

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        eventDetails = arguments?.getParcelableCompat("ARG_EVENT", EventDetailsResponse::class.java)
        eventInstances = arguments?.getParcelableListCompat("ARG_INSTANCES", EventInstanceDetails::class.java)
        // getBoolean already returns false for a missing key; the elvis only covers a missing
        // arguments bundle.
        cancelAll = arguments?.getBoolean("ARG_CANCEL_ALL") ?: false
        // A missing message becomes an empty string, so CancellationRequest always gets a non-null
        // reason.
        reason = arguments?.getString("ARG_CANCELLATION_MSG").orEmpty()
        // The recurrence type comes from the event, not from an argument. Without an event, the
        // screen treats it as one-time, so confirming cancels the whole event.
        recurrenceType = eventDetails?.recurrenceType ?: RecurrenceType.ONE_TIME
        logger.debug(LogMessage(this, 0))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        // Converts 16 dp to pixels; for example, a density of 2.0 gives 32 px on every side.
        val padding = (16 * resources.displayMetrics.density).toInt()
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(padding, padding, padding, padding)
            addView(TextView(context).apply { setText(StringResIds.cancel_meeting_title) })
            addView(TextView(context).apply { setText(StringResIds.cancel_meeting_message) })
            addView(MaterialButton(context).apply {
                setText(StringResIds.cancel_meeting_positive_button)
                setOnClickListener { cancelEvent() }
            })
            addView(MaterialButton(context).apply {
                setText(StringResIds.cancel_meeting_negative_button)
                setOnClickListener { parentFragmentManager.popBackStack() }
            })
        }
    }

    /** Sends the cancellation and reports its result. */
    fun cancelEvent() {
        val viewModel = eventViewModel
        // Without an event the id falls back to 0, and the request is still sent with that id.
        val eventId = eventDetails?.eventId ?: 0L
        val result = MutableLiveData<Resource<Any?>>()
        // The work runs on the IO dispatcher, so every update goes through postValue rather than
        // setting the value on a background thread.
        viewModel.viewModelScope.launch(viewModel.dispatchers.io()) {
            result.postValue(Resource.loading(null))
            initializeResource(result, null) {
                // For example, a ONE_TIME event is cancelled whole even when cancelAll is false. A
                // recurring event with cancelAll false goes to cancelInstance with the ids of the
                // chosen instances, or null ids when no instance list was passed.
                val response = if (recurrenceType == RecurrenceType.ONE_TIME || cancelAll) {
                    viewModel.repository.cancelEvent(
                        EventApiService.EventPath.USERS, authViewModel.repository.getUserId(), eventId,
                        CancellationRequest(reason = reason)
                    ).toResource()
                } else {
                    viewModel.repository.cancelInstance(
                        eventId, CancellationRequest(eventInstances?.map { it.instanceId }, reason)
                    ).toResource()
                }
                result.postValue(response)
            }
        }
        // The observer is added only while a view exists. Each call makes its own LiveData and
        // observer, so every tap sends one request and shows its own result. LiveData hands the
        // latest value to the observer once it becomes active.
        viewLifecycleOwnerLiveData.value?.let { owner ->
            result.observe(owner) { resource ->
                val activity = getMainActivity() ?: return@observe
                when (resource.status) {
                    Status.LOADING -> activity.showLoading()
                    Status.SUCCESS -> {
                        activity.hideLoading()
                        activity.showSnackbar(StringResIds.event_has_been_cancelled)
                        activity.navigateBackTo(EventListFragment::class.java)
                    }
                    else -> {
                        activity.hideLoading()
                        activity.handleResourceError(resource) {
                            activity.showSnackbar(StringResIds.error_event_cancellation, resource.message, isError = true)
                        }
                    }
                }
            }
        }
    }

    override fun onConfigureTitleBar() {
        getMainActivity()?.setSubtitle(getString(StringResIds.cancel_meeting))
    }

    /**
     * The safe cast gives null instead of throwing when the fragment is not attached to a
     * MainActivity.
     */
    override fun getMainActivity(): MainActivity? = activity as? MainActivity

    /** The view models are made by the activity's factory (this screen has no injector of its own). */
    override val defaultViewModelProviderFactory: androidx.lifecycle.ViewModelProvider.Factory
        get() = requireActivity().defaultViewModelProviderFactory
}
