/*
 * Shows a single event timeslot with a confirm button for cancelling it. onCreate reads the
 * participant id and the timeslot from the fragment arguments. onCreateView inflates the layout
 * and checks that every required view is present before it builds the binding. onResume needs that
 * binding: it fills the list with the stored timeslot and attaches the confirm click listener.
 * onConfigureTitleBar sets the host activity's title bar to show only a back chevron.
 */
package com.jalletia.one.view.fragment.community.events

import app.ui.list.EventTimeslotAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Space
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import rx.EventChannel
import rx.EventChannels
import com.google.android.material.button.MaterialButton
import com.jalletia.one.community.model.EventTimeslotInfo
import com.jalletia.one.community.viewmodel.CommunityViewModel
import com.jalletia.one.view.activity.BaseActivity
import com.jalletia.one.view.activity.MainActivity
import databinding.EventCancellationBinding
import drawable.DrawableLoader
import app.di.DrawableRes as DrawableIds
import app.di.LayoutIds
import app.di.ViewIds
import app.util.DispatcherProvider
import app.util.getParcelableCompat
import view.ViewFinder

/** Confirmation step for cancelling a registered event timeslot. */
internal class EventCancellationFragment : HiltEventDetailsFragmentLegacyBase() {
    val viewModel by viewModels<CommunityViewModel>()
    val logger: EventChannel = EventChannels.create {}
    private lateinit var timeslot: EventTimeslotInfo
    lateinit var dispatchers: DispatcherProvider
    /**
     * Stays 0 when the arguments are absent or hold no ARG_PARTICIPANT_ID entry.
     */
    @JvmField var participantId = 0L
    private var binding: EventCancellationBinding? = null

    override fun onConfigureTitleBar() {
        // Resolves to null when the fragment is not hosted by a MainActivity, and the title bar is
        // then left untouched.
        val hostActivity: BaseActivity? = getMainActivity()
        if (hostActivity != null) {
            hostActivity.resetTitleBar()
            hostActivity.setTitleBarText(null)
            hostActivity.setLeftButtonVisible(true)
            hostActivity.setLeftButtonText(null)
            hostActivity.setLeftButtonIcon(DrawableLoader.load(requireContext(), DrawableIds.ic_topbar_system_chevron_left))
            hostActivity.setLeftButtonClickListener { hostActivity.onBackPressedDispatcher.onBackPressed() }
            hostActivity.setRightButtonVisible(false)
            hostActivity.setRightButtonIcon(null)
            hostActivity.setRightButtonText(null)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        participantId = arguments?.getLong("ARG_PARTICIPANT_ID") ?: 0L
        // Absent arguments or a missing timeslot fall back to EventTimeslotInfo.NA, so the
        // lateinit field is always set before onResume reads it.
        timeslot = arguments?.getParcelableCompat("ARG_TIMESLOT", EventTimeslotInfo::class.java) ?: EventTimeslotInfo.NA
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(LayoutIds.community_event_cancellation_fragment, container, false)
        // Each required view must be present; the first missing one is reported by its resource name.
        var missingId = ViewIds.buttonConfirm
        val cancelRegistrationButton = ViewFinder.findChildViewById(missingId, view) as MaterialButton?
        if (cancelRegistrationButton != null) {
            // The inflated root must be a NestedScrollView, or this cast throws.
            val root = view as NestedScrollView
            missingId = ViewIds.itemContainer
            // The container, spacer and header are only checked for presence; the binding keeps
            // just the root, the button and the list.
            if ((ViewFinder.findChildViewById(missingId, view) as ConstraintLayout?) != null) {
                missingId = ViewIds.recyclerViewEventSlots
                val eventTimeslotsRecyclerView = ViewFinder.findChildViewById(missingId, view) as RecyclerView?
                if (eventTimeslotsRecyclerView != null) {
                    missingId = ViewIds.spacerBottom
                    if ((ViewFinder.findChildViewById(missingId, view) as Space?) != null) {
                        missingId = ViewIds.textViewHeader
                        if ((ViewFinder.findChildViewById(missingId, view) as TextView?) != null) {
                            binding = EventCancellationBinding(root, cancelRegistrationButton, eventTimeslotsRecyclerView)
                            return root
                        }
                    }
                }
            }
        }
        // Only reached when a lookup returned null, so missingId names the first view that is
        // absent, in the order the checks run.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onResume() {
        super.onResume()

        // Throws if onCreateView has not produced a binding.
        val b = binding!!

        // The list always holds exactly one item, the timeslot read in onCreate.
        b.recyclerViewEventSlots.adapter = EventTimeslotAdapter(listOf(timeslot))

        b.buttonConfirm.setOnClickListener(EventClickListener(this, 0))
    }

    /**
     * Returns null for any other host activity type.
     */
    override fun getMainActivity(): MainActivity? = activity as? MainActivity
}
