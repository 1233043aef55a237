/*
 * Shows the details of one request, whose long ID comes from the fragment arguments, in a
 * swipe-to-refresh form. onCreateView inflates the layout, resolves the required children into a
 * FormDetailBinding, and wires the refresh gesture and two buttons. The refresh gesture and
 * onResume both go through reloadDetails. reloadDetails asks ObtaVoViewModel to fill a new
 * LiveData on its IO dispatcher and passes each emitted Resource to ExtensionResourceObserver,
 * which is tied to the view lifecycle. onConfigureTitleBar sets up the top bar of the host
 * activity, but only when that host is a MainActivity.
 */
package elrerel

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.Space
import android.widget.TextView
import androidx.constraintlayout.widget.Barrier
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.di.DrawableRes
import app.di.LayoutIds
import app.di.ViewIds
import app.util.DispatcherProvider
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.material.divider.MaterialDivider
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.jalletia.one.auth.viewmodel.AuthViewModel
import com.jalletia.one.obtavo.model.ElreRel
import com.jalletia.one.obtavo.viewmodel.ObtaVoViewModel
import com.jalletia.one.view.activity.MainActivity
import androidx.lifecycle.MutableLiveData
import com.jalletia.common.model.Resource
import drawable.DrawableLoader
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.callbacks2.LazyQrLogMessage
import rx.LazyFactory
import ui.binding.FormDetailBinding
import view.ViewFinder

class ElreRelDetailsFragment : Hilt_ElreRelDetailsFragment() {
    @Inject
    lateinit var repository: DispatcherProvider
    /**
     * Starts as null and is not assigned anywhere in this class, so any reader must handle the
     * null case.
     */
    var elreRel: ElreRel? = null
    /**
     * Stays null until onCreateView has found every required child. It is assigned before any
     * listener is registered, so a listener set up later sees a non-null value.
     */
    var binding: FormDetailBinding? = null

    init {
        // Runs once for each fragment instance when it is constructed, before onCreate; the value
        // it returns is discarded.
        LazyFactory.create(ActivityProviders(4))
    }

    /**
     * Created lazily on first access and scoped to this fragment, so it must not be touched before
     * the fragment is attached.
     */
    private val authViewModel: AuthViewModel by viewModels()

    val viewModel: ObtaVoViewModel by viewModels()

    /**
     * Stays 0 when there are no arguments or the key is absent, because Bundle.getLong returns 0L
     * for a missing key; reloadDetails then requests ID 0.
     */
    var requestId: Long = 0L


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // When arguments is null, the block is skipped and requestId keeps its current value.
        arguments?.let {
            requestId = it.getLong("ARG_REQUEST_ID")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        val view = inflater.inflate(LayoutIds.fm_ac_extension_details_fragment, container, false)

        // Every required child is looked up in turn; the first missing one is reported by its ID
        var missingId = ViewIds.barrierDetails
        // A return@bind leaves only this run block, so any failed lookup skips the binding and
        // falls through to the throw below, with missingId still holding the ID that failed. Each
        // cast is `as T?`, so a view that exists but has a different type throws
        // ClassCastException rather than the missing-view message.
        run bind@{
            // A lookup whose result is not kept still matters, because it checks that the view is
            // present in the layout.
            ViewFinder.findChildView(missingId, view) as Barrier? ?: return@bind
            missingId = ViewIds.barrierExtension
            ViewFinder.findChildView(missingId, view) as Barrier? ?: return@bind
            missingId = ViewIds.barrierStatusType
            ViewFinder.findChildView(missingId, view) as Barrier? ?: return@bind
            missingId = ViewIds.buttonTerminate
            val buttonTerminate = ViewFinder.findChildView(missingId, view) as Button? ?: return@bind
            missingId = ViewIds.buttonViewRecurring
            val buttonViewRecurring = ViewFinder.findChildView(missingId, view) as Button? ?: return@bind
            missingId = ViewIds.contentPlaceholder
            val contentPlaceholder = ViewFinder.findChildView(missingId, view) as ShimmerFrameLayout? ?: return@bind
            missingId = ViewIds.dividerApplicant
            ViewFinder.findChildView(missingId, view) as MaterialDivider? ?: return@bind
            missingId = ViewIds.dividerBottom
            ViewFinder.findChildView(missingId, view) as MaterialDivider? ?: return@bind
            missingId = ViewIds.dividerDetails
            ViewFinder.findChildView(missingId, view) as MaterialDivider? ?: return@bind
            missingId = ViewIds.fragmentContent
            ViewFinder.findChildView(missingId, view) as NestedScrollView? ?: return@bind
            missingId = ViewIds.groupRecurringDetails
            val groupRecurringDetails = ViewFinder.findChildView(missingId, view) as Group? ?: return@bind
            missingId = ViewIds.groupUpcomingRecurring
            val groupUpcomingRecurring = ViewFinder.findChildView(missingId, view) as Group? ?: return@bind
            missingId = ViewIds.itemContainer
            val itemContainer = ViewFinder.findChildView(missingId, view) as ConstraintLayout? ?: return@bind
            missingId = ViewIds.recyclerViewRecurrenceFreq
            val recyclerViewRecurrenceFreq = ViewFinder.findChildView(missingId, view) as RecyclerView? ?: return@bind
            missingId = ViewIds.spaceBottom
            ViewFinder.findChildView(missingId, view) as Space? ?: return@bind
            // The inflated root is itself the SwipeRefreshLayout. This cast is not nullable, so it
            // throws ClassCastException if the root has another type, and missingId is not updated
            // because no lookup happens here.
            val swipeRefresh = view as SwipeRefreshLayout
            missingId = ViewIds.textInputEditAdHocTime
            val textInputEditAdHocTime = ViewFinder.findChildView(missingId, view) as TextInputEditText? ?: return@bind
            missingId = ViewIds.textInputEditAhu
            val textInputEditAhu = ViewFinder.findChildView(missingId, view) as TextInputEditText? ?: return@bind
            missingId = ViewIds.textInputEditAppliedBy
            val textInputEditAppliedBy = ViewFinder.findChildView(missingId, view) as TextInputEditText? ?: return@bind
            missingId = ViewIds.textInputEditApprovedBy
            val textInputEditApprovedBy = ViewFinder.findChildView(missingId, view) as TextInputEditText? ?: return@bind
            missingId = ViewIds.textInputEditDate
            val textInputEditDate = ViewFinder.findChildView(missingId, view) as TextInputEditText? ?: return@bind
            missingId = ViewIds.textInputEditRecurringPh
            val textInputEditRecurringPh = ViewFinder.findChildView(missingId, view) as TextInputEditText? ?: return@bind
            missingId = ViewIds.textInputEditRejectedBy
            val textInputEditRejectedBy = ViewFinder.findChildView(missingId, view) as TextInputEditText? ?: return@bind
            missingId = ViewIds.textInputEditRejectionReason
            val textInputEditRejectionReason = ViewFinder.findChildView(missingId, view) as TextInputEditText? ?: return@bind
            missingId = ViewIds.textInputEditRequestType
            val textInputEditRequestType = ViewFinder.findChildView(missingId, view) as TextInputEditText? ?: return@bind
            missingId = ViewIds.textInputEditTerminatedBy
            val textInputEditTerminatedBy = ViewFinder.findChildView(missingId, view) as TextInputEditText? ?: return@bind
            missingId = ViewIds.textInputEditTerminationReason
            val textInputEditTerminationReason = ViewFinder.findChildView(missingId, view) as TextInputEditText? ?: return@bind
            missingId = ViewIds.textInputEditUnit
            val textInputEditUnit = ViewFinder.findChildView(missingId, view) as TextInputEditText? ?: return@bind
            missingId = ViewIds.textInputLayoutAdHocTime
            val textInputLayoutAdHocTime = ViewFinder.findChildView(missingId, view) as TextInputLayout? ?: return@bind
            missingId = ViewIds.textInputLayoutAhu
            ViewFinder.findChildView(missingId, view) as TextInputLayout? ?: return@bind
            missingId = ViewIds.textInputLayoutAppliedBy
            ViewFinder.findChildView(missingId, view) as TextInputLayout? ?: return@bind
            missingId = ViewIds.textInputLayoutApprovedBy
            val textInputLayoutApprovedBy = ViewFinder.findChildView(missingId, view) as TextInputLayout? ?: return@bind
            missingId = ViewIds.textInputLayoutDate
            ViewFinder.findChildView(missingId, view) as TextInputLayout? ?: return@bind
            missingId = ViewIds.textInputLayoutRecurringPh
            ViewFinder.findChildView(missingId, view) as TextInputLayout? ?: return@bind
            missingId = ViewIds.textInputLayoutRejectedBy
            val textInputLayoutRejectedBy = ViewFinder.findChildView(missingId, view) as TextInputLayout? ?: return@bind
            missingId = ViewIds.textInputLayoutRejectionReason
            val textInputLayoutRejectionReason = ViewFinder.findChildView(missingId, view) as TextInputLayout? ?: return@bind
            missingId = ViewIds.textInputLayoutRequestType
            ViewFinder.findChildView(missingId, view) as TextInputLayout? ?: return@bind
            missingId = ViewIds.textInputLayoutTerminatedBy
            val textInputLayoutTerminatedBy = ViewFinder.findChildView(missingId, view) as TextInputLayout? ?: return@bind
            missingId = ViewIds.textInputLayoutTerminationReason
            val textInputLayoutTerminationReason = ViewFinder.findChildView(missingId, view) as TextInputLayout? ?: return@bind
            missingId = ViewIds.textInputLayoutUnit
            ViewFinder.findChildView(missingId, view) as TextInputLayout? ?: return@bind
            missingId = ViewIds.textViewApplicantDetails
            ViewFinder.findChildView(missingId, view) as TextView? ?: return@bind
            missingId = ViewIds.textViewDetails
            ViewFinder.findChildView(missingId, view) as TextView? ?: return@bind
            missingId = ViewIds.textViewPending
            val textViewPending = ViewFinder.findChildView(missingId, view) as TextView? ?: return@bind
            missingId = ViewIds.textViewRecurrenceFreq
            ViewFinder.findChildView(missingId, view) as TextView? ?: return@bind
            missingId = ViewIds.textViewRefNumber
            val textViewRefNumber = ViewFinder.findChildView(missingId, view) as TextView? ?: return@bind
            missingId = ViewIds.textViewStatus
            val textViewStatus = ViewFinder.findChildView(missingId, view) as TextView? ?: return@bind
            missingId = ViewIds.textViewUpcoming
            ViewFinder.findChildView(missingId, view) as TextView? ?: return@bind
            missingId = ViewIds.textViewUpcomingDate
            val textViewUpcomingDate = ViewFinder.findChildView(missingId, view) as TextView? ?: return@bind
            missingId = ViewIds.textViewUpcomingTime
            val textViewUpcomingTime = ViewFinder.findChildView(missingId, view) as TextView? ?: return@bind

            // swipeRefresh is passed twice: first, and again right after
            // recyclerViewRecurrenceFreq. Many arguments share a type, for example eleven
            // TextInputEditText values, so putting two of them in the wrong order would still
            // compile; the order must follow the FormDetailBinding constructor.
            binding = FormDetailBinding(
                swipeRefresh,
                buttonTerminate,
                buttonViewRecurring,
                contentPlaceholder,
                groupRecurringDetails,
                groupUpcomingRecurring,
                itemContainer,
                recyclerViewRecurrenceFreq,
                swipeRefresh,
                textInputEditAdHocTime,
                textInputEditAhu,
                textInputEditAppliedBy,
                textInputEditApprovedBy,
                textInputEditDate,
                textInputEditRecurringPh,
                textInputEditRejectedBy,
                textInputEditRejectionReason,
                textInputEditRequestType,
                textInputEditTerminatedBy,
                textInputEditTerminationReason,
                textInputEditUnit,
                textInputLayoutAdHocTime,
                textInputLayoutApprovedBy,
                textInputLayoutRejectedBy,
                textInputLayoutRejectionReason,
                textInputLayoutTerminatedBy,
                textInputLayoutTerminationReason,
                textViewPending,
                textViewRefNumber,
                textViewStatus,
                textViewUpcomingDate,
                textViewUpcomingTime,
            )

            // Uses the same reload path as onResume, but without the 500 ms delay.
            swipeRefresh.setOnRefreshListener {
                reloadDetails()
            }

            // Both listeners are built with this fragment instance. `this` inside run still refers
            // to the fragment, because run here has no receiver.
            buttonViewRecurring.setOnClickListener(ExtensionDetailClickListener(this))

            buttonTerminate.setOnClickListener(ExtensionActionClickListener(this))

            // Returning here returns from onCreateView itself, so the throw below runs only when a
            // lookup has failed. binding was assigned a few lines above on the same thread.
            return binding!!.root
        }
        // getResourceName turns the int ID into a readable package:type/name for the error
        // message. It throws Resources.NotFoundException if the ID is not known to these
        // resources.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onResume() {
        super.onResume()

        // lifecycleScope is cancelled only when the fragment is destroyed, not when it is paused.
        // Each onResume starts its own delayed reload, so two resumes within 500 ms run two
        // reloads.
        lifecycleScope.launch {
            delay(500)
            reloadDetails()
        }
    }

    /**
     * Each call creates a new LiveData and a new observer. The load runs in the ViewModel's scope,
     * so it keeps running after the view is destroyed; only the delivery of results is tied to the
     * view.
     */
    fun reloadDetails() {
        val obtaVoViewModel = viewModel
        val id = requestId
        val detailsLiveData = MutableLiveData<Resource<ElreRel>>()
        // The dispatcher comes from the ViewModel's dispatcherProvider, not from the injected
        // repository field. loadElreRelDetails writes its results into detailsLiveData.
        obtaVoViewModel.viewModelScope.launch(obtaVoViewModel.dispatcherProvider.io()) {
            obtaVoViewModel.loadElreRelDetails(detailsLiveData, id)
        }
        val detailsObserver = ExtensionResourceObserver(this)
        // The value is null before onCreateView and after onDestroyView. In that case the load
        // still runs, but nothing observes its result. With the view's owner, the observer is
        // removed when the view is destroyed and receives values only while the view is at least
        // STARTED.
        viewLifecycleOwnerLiveData.value?.let { owner ->
            detailsLiveData.observe(owner, Observer(detailsObserver))
        }
    }

    /**
     * Does nothing when getMainActivity returns null. Inside apply the receiver is the activity,
     * so title, setSubtitle and the other calls act on MainActivity, and the fragment must be
     * named explicitly as this@ElreRelDetailsFragment.
     */
    override fun onConfigureTitleBar() {
        getMainActivity()?.apply {
            updateState()
            setSubtitle(null)
            setBusy(true)
            title = null
            // requireContext throws IllegalStateException when the fragment is detached. Reaching
            // this line means a MainActivity host was found, so the context is available.
            setDrawableAsync(DrawableLoader.load(
                this@ElreRelDetailsFragment.requireContext(),
                DrawableRes.ic_topbar_system_chevron_left,
            ))
            observeListener(LazyQrLogMessage(this@ElreRelDetailsFragment, 4))
            setDrawable(null)
            setRightText(null)
        }
    }

    /**
     * The safe cast returns null when the fragment is detached, because activity is then null, or
     * when it is hosted by another activity type.
     */
    override fun getMainActivity(): MainActivity? = activity as? MainActivity
}
