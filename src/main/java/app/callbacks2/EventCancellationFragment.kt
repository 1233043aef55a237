/*
 * Shows a screen for cancelling one meeting, a set of meeting instances, or a whole recurring
 * series, with a text field for the reason. onCreate reads the event, the chosen instances and the
 * cancel-all flag from the arguments and picks the header text. onCreateView looks up each
 * required view, builds the binding and wires the list and the cancel button. onResume then fills
 * the header and list rows. onCreate must run before onConfigureTitleBar or onResume, because both
 * read properties that only onCreate assigns. Pressing cancel passes the same data, plus the
 * trimmed reason, on to EventCancelConfirmationFragment.
 */
package app.callbacks2

import android.os.Bundle
import android.text.Editable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.Space
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.jalletia.one.auth.viewmodel.AuthViewModel
import com.jalletia.one.event.constants.RecurrenceType
import com.jalletia.one.event.model.EventDetailsResponse
import com.jalletia.one.event.model.EventInstanceDetails
import com.jalletia.one.event.viewmodel.EventViewModel
import com.jalletia.one.view.activity.BaseActivity
import com.jalletia.one.view.activity.MainActivity
import rx.LazyFactory
import app.util.getParcelableCompat
import app.util.getParcelableListCompat
import app.di.DimenRes
import app.di.DrawableRes
import app.di.LayoutIds
import res.StringResIds
import app.di.ViewIds
import drawable.DrawableLoader
import app.session.orDash
import app.shared2.SpacingItemDecoration
import app.ui.list.CancellationAdapter
import app.view.bridge.addTextChangeListener
import view.ViewLookup
import ui.binding.EventEditBinding

class EventCancellationFragment : HiltInjectedFragmentOne() {

    @JvmField val pendingActions = LazyFactory.create {}

    /**
     * Non-null only between a successful onCreateView and onDestroyView; onResume dereferences it
     * with !!, so it relies on that window.
     */
    var binding: EventEditBinding? = null
    val authViewModel: AuthViewModel by viewModels()

    val eventViewModel: EventViewModel by viewModels()

    var eventDetails: EventDetailsResponse? = null
    var eventInstances: List<EventInstanceDetails>? = null
    /**
     * Stays false when there are no arguments, because Bundle.getBoolean returns false for an
     * absent key.
     */
    var cancelAll: Boolean = false

    /**
     * Both are assigned in onCreate, and reading either one earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var recurrenceType: RecurrenceType
    lateinit var header: String

    /**
     * Does nothing unless the host is a MainActivity. The subtitle depends only on whether the
     * type is ONE_TIME, and back pops the activity's fragment back stack rather than the parent
     * fragment manager used for the forward navigation.
     */
    override fun onConfigureTitleBar() {
        val mainActivity = getMainActivity() ?: return

        mainActivity.updateState()
        mainActivity.setSubtitle(mainActivity.getString(if (recurrenceType == RecurrenceType.ONE_TIME) StringResIds.one_time_meeting else
            StringResIds.recurring_meetings))
        BaseActivity.setStartIcon(mainActivity,
            DrawableLoader.getDrawable(requireContext(), DrawableRes.ic_topbar_system_chevron_left))
        BaseActivity.setStartLabel(mainActivity, null)
        mainActivity.setBackNavigation {
            mainActivity.supportFragmentManager.popBackStack()
        }
        BaseActivity.setEndIcon(mainActivity, null)
        BaseActivity.setEndLabel(mainActivity, null)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        eventDetails = arguments?.getParcelableCompat(
            "ARG_EVENT",
            EventDetailsResponse::class.java
        )
        pendingActions.add { eventDetails }
        // A missing event, or an event without a recurrence type, is treated as a one-time
        // meeting.
        recurrenceType = eventDetails?.recurrenceType ?: RecurrenceType.ONE_TIME
        pendingActions.add { recurrenceType }
        this.apply {
            eventInstances = arguments?.getParcelableListCompat(
                "ARG_INSTANCES",
                EventInstanceDetails::class.java
            )
        }
        pendingActions.add { eventInstances }
        arguments?.let {
            cancelAll = it.getBoolean("ARG_CANCEL_ALL")
        }
        pendingActions.add { cancelAll }
        // RECURRING with cancelAll gives the cancel-all header, and RECURRING alone gives the
        // plural header. ONE_TIME and any other type fall to the single-meeting header, so
        // cancelAll has no effect on a one-time event.
        val headerText = when {
            recurrenceType == RecurrenceType.RECURRING && cancelAll -> StringResIds.cancel_all_meetings
            recurrenceType == RecurrenceType.RECURRING && !cancelAll -> StringResIds.cancel_meetings
            else -> StringResIds.cancel_this_meeting
        }
        header = getString(headerText)
        pendingActions.add { header }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val rootView = inflater.inflate(LayoutIds.event_cancellation_fragment, container, false)
        // Each lookup records its id so a missing view can be reported below.
        var missingId = ViewIds.buttonCancel
        val buttonCancel = ViewLookup.findChildViewById(missingId, rootView) as MaterialButton?
        if (buttonCancel != null) {
            // The layout root is used as the binding root and is cast without a check, so a root
            // of another type fails here with ClassCastException rather than with the missing-view
            // message below.
            val scrollView = rootView as NestedScrollView
            missingId = ViewIds.itemContainer
            // The item container, separator, space and text input layout are only checked for
            // presence and are not kept in the binding.
            if (ViewLookup.findChildViewById(missingId, rootView) as ConstraintLayout? != null) {
                missingId = ViewIds.recyclerViewEvents
                val recyclerViewEvents = ViewLookup.findChildViewById(missingId, rootView) as RecyclerView?
                if (recyclerViewEvents != null) {
                    missingId = ViewIds.separator
                    if (ViewLookup.findChildViewById(missingId, rootView) as FrameLayout? != null) {
                        missingId = ViewIds.space
                        if (ViewLookup.findChildViewById(missingId, rootView) as Space? != null) {
                            missingId = ViewIds.textInputEditReason
                            val textInputEditReason = ViewLookup.findChildViewById(missingId, rootView) as TextInputEditText?
                            if (textInputEditReason != null) {
                                missingId = ViewIds.textInputLayoutReason
                                if (ViewLookup.findChildViewById(missingId, rootView) as TextInputLayout? != null) {
                                    missingId = ViewIds.textViewHeader
                                    val textViewHeader = ViewLookup.findChildViewById(missingId, rootView) as TextView?
                                    if (textViewHeader != null) {
                                        binding = EventEditBinding(scrollView, buttonCancel, recyclerViewEvents,
                                            textInputEditReason, textViewHeader)
                                        binding?.run {
                                            recyclerViewEvents.apply {
                                                // A span count of 1 lays the rows out as a single
                                                // column, and the decoration adds 16dp of spacing
                                                // between them.
                                                layoutManager = GridLayoutManager(getMainActivity(), 1)
                                                addItemDecoration(
                                                    SpacingItemDecoration(1, resources.getDimensionPixelSize(DimenRes.spacing_16dp), false)
                                                )
                                            }

                                            // The instance list is copied into an ArrayList
                                            // because putParcelableArrayList only accepts that
                                            // type. A null list stays null, so the confirmation
                                            // screen gets no instances.
                                            buttonCancel.setOnClickListener {
                                                val confirmation = EventCancelConfirmationFragment().apply {
                                                    arguments = Bundle().apply {
                                                        putParcelable("ARG_EVENT", this@EventCancellationFragment.eventDetails)
                                                        putString("ARG_CANCELLATION_MSG", textInputEditReason.text.toString()
                                                                .trim())
                                                        putParcelableArrayList("ARG_INSTANCES", this@EventCancellationFragment.eventInstances?.let { ArrayList(it) })
                                                        putBoolean("ARG_CANCEL_ALL", this@EventCancellationFragment.cancelAll)
                                                    }
                                                }
                                                // Replaces whatever sits in this fragment's own
                                                // container, using the parent view's id, and adds
                                                // the change to the back stack so that going back
                                                // shows this screen again.
                                                parentFragmentManager.beginTransaction()
                                                    .replace((requireView().parent as View).id, confirmation)
                                                    .addToBackStack(null)
                                                    .commit()
                                            }

                                            // Any non-empty text enables the button, including
                                            // text made only of spaces, even though the value sent
                                            // on is trimmed.
                                            textInputEditReason.addTextChangeListener { s ->
                                                buttonCancel.isEnabled = s.isNotEmpty()
                                            }
                                        }

                                        // Here binding is the object just assigned, so its root is
                                        // the same scroll view as rootView.
                                        return binding?.root ?: rootView
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached when any lookup above returns null. missingId still holds the id of the first
        // view not found; for example, an absent recycler view makes the message name
        // recyclerViewEvents.
        throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(missingId))
    }


    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view references so they are not held after the view is gone; the next
        // onCreateView builds a new binding.
        binding = null
    }

    /**
     * The rows and the adapter are rebuilt on every resume from the fields set in onCreate.
     */
    override fun onResume() {
        super.onResume()

        binding!!.run {
            textViewHeader.text = header

            // Each row is a pair of date text and time text, and any null field is passed through
            // orDash. A one-time event yields a single row: its start date, plus the start and end
            // times formatted with range_dash_string.
            val items = when (recurrenceType) {
                RecurrenceType.ONE_TIME -> {
                    val dateText = eventDetails?.startDateString.orDash()
                    val timeText = getString(StringResIds.range_dash_string,
                        eventDetails?.startTimeString.orDash(), eventDetails?.endTimeString.orDash())
                    listOf(dateText to timeText)
                }
                else -> {
                    // With cancelAll, a single row spans the series from its start date to its end
                    // date. Otherwise there is one row per chosen instance, and a null instance
                    // list gives no rows.
                    if (cancelAll) {
                        val datesText = getString(StringResIds.range_dash_string,
                            eventDetails?.startDateString.orDash(), eventDetails?.endDateString.orDash())
                        val timesText = getString(StringResIds.range_dash_string,
                            eventDetails?.startTimeString.orDash(), eventDetails?.endTimeString.orDash())
                        listOf(datesText to timesText)
                    } else {
                        eventInstances?.map {
                            val date = it.bookedDate.orDash()
                            val time = getString(StringResIds.range_dash_string,
                                it.startTime.orDash(), it.endTime.orDash())
                            date to time
                        } ?: emptyList()
                    }
                }
            }

            recyclerViewEvents.adapter = CancellationAdapter(items)

            // Sets the starting state with the same rule as the text listener, because that
            // listener only fires when the text changes.
            buttonCancel.isEnabled = !textInputEditReason.text?.toString().isNullOrEmpty()
        }
    }

    /**
     * Returns null when the fragment is detached or when the host is some other activity.
     */
    override fun getMainActivity(): MainActivity? {
        return activity as? MainActivity
    }
}
