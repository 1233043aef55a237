/*
 * Feeds a RecyclerView from a flat list of EventSessionData, in which Date entries become day
 * headers and Session entries become session cards. getItemViewType maps each entry to a view
 * type, and onCreateViewHolder inflates the matching binding for that type. onBindViewHolder then
 * casts the holder back by the entry's class, so these three methods must agree on the mapping.
 * The isHistory flag is fixed at construction and applies to every session row: it chooses either
 * the history card, with attendance details and a time-limited remarks button, or the swipe-reveal
 * card with action buttons. Clicks go to the constructor's listeners together with the bound
 * position and entry.
 */
package app.ui.list

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.jalletia.one.activities.model.EventSessionData
import app.session.orDash
import listener.ItemActionListener
import listeners.ItemClickListener
import logging.LogChannels
import res.R
import app.styleable.SwipeStateHelper
import ui.binding.ActivitiesHistoryEventItemBinding
import ui.binding.SwipeRevealBinding
import ui.binding.TextPairBinding
import app.util.addDays
import app.util.isAfterDate
import app.util.truncateTime as startOfDay
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * The list is read by index on each call and is never modified by the adapter. isHistory applies
 * to all Session entries alike.
 */
class EventSessionAdapter(
    private val items: List<EventSessionData>,
    private val onItemClickedListener: ItemClickListener<EventSessionData>,
    private val onSwipeRevealItemClickedListener: ItemActionListener<EventSessionData>,
    private val onSubmitRemarksClickedListener: ItemClickListener<EventSessionData>,
    private val isHistory: Boolean,
) :
    RecyclerView.Adapter<EventSessionAdapter.EventSessionViewHolder>() {

    private val channel = LogChannels.create {}

    override fun getItemCount(): Int = items.size

    /**
     * Date entries get type 0, and sessions get 2 in history mode and 1 otherwise.
     * onCreateViewHolder treats every non-zero type the same way and checks isHistory again, so 1
     * and 2 only keep the two modes' view types distinct.
     */
    override fun getItemViewType(position: Int): Int = when (items[position]) {
        is EventSessionData.Date -> 0
        is EventSessionData.Session -> if (isHistory) 2 else 1
    }

    /**
     * The casts below depend on the holder having been created for this position's type. If
     * getItemViewType and onCreateViewHolder disagreed, a cast would fail with ClassCastException.
     */
    override fun onBindViewHolder(holder: EventSessionViewHolder, position: Int) {
        when (items[position]) {
            is EventSessionData.Date -> (holder as EventSessionViewHolder.DateHeaderViewHolder).bind(
                items[position] as EventSessionData.Date
            )

            is EventSessionData.Session -> if (isHistory) {
                (holder as EventSessionViewHolder.HistoryEventViewHolder).bind(
                    position,
                    items[position] as EventSessionData.Session
                )
            } else {
                (holder as EventSessionViewHolder.EventSessionSwipeViewHolder).bind(
                    position,
                    items[position] as EventSessionData.Session
                )
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EventSessionViewHolder {
        return when (viewType) {
            // Headers use the text-pair layout. Inflating with attachToRoot false lets
            // RecyclerView attach the view itself.
            0 -> EventSessionViewHolder.DateHeaderViewHolder(
                TextPairBinding.inflate(
                    LayoutInflater.from(
                        parent.context
                    ), parent, false
                )
            )

            else -> if (isHistory) {
                EventSessionViewHolder.HistoryEventViewHolder(
                    ActivitiesHistoryEventItemBinding.inflate(
                        LayoutInflater.from(parent.context), parent, false
                    ),
                    onItemClickedListener,
                    onSubmitRemarksClickedListener
                )
            } else {
                EventSessionViewHolder.EventSessionSwipeViewHolder(
                    SwipeRevealBinding.inflate(
                        LayoutInflater.from(parent.context), parent, false
                    ), onItemClickedListener, onSubmitRemarksClickedListener,
                    onSwipeRevealItemClickedListener
                )
            }
        }
    }

    /**
     * Sealed so the adapter has a single holder type, while the when in onBindViewHolder can still
     * narrow to each subclass.
     */
    sealed class EventSessionViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        class DateHeaderViewHolder(val binding: TextPairBinding) :
            EventSessionViewHolder(binding.root) {

            fun bind(item: EventSessionData.Date) {
                val today = Date().startOfDay()
                val itemDate = item.date
                // Header strings are parsed as day, abbreviated month name and four-digit year,
                // using US month names. A null or unparseable string leaves parsedDate null.
                val parsedDate = if (itemDate != null) {
                    try {
                        SimpleDateFormat("dd MMM yyyy", Locale.US).parse(itemDate)
                    } catch (e: Exception) {
                        null
                    }
                } else {
                    null
                }
                // Falling back to today means a header whose date is missing or cannot be parsed
                // is treated as today and ends up activated.
                val headerDate = parsedDate?.startOfDay() ?: today

                with(binding.primaryView) {
                    // The raw string is displayed rather than the parsed date, so the shown text
                    // does not depend on parsing succeeding.
                    text = item.date
                    // The header is highlighted when its calendar date matches today's
                    val todayCalendar = Calendar.getInstance().apply { time = today }
                    val headerCalendar = Calendar.getInstance().apply { time = headerDate }
                    // Comparing year plus day-of-year, instead of comparing Date values, ignores
                    // any time of day left on either value. isActivated lets the view's
                    // state-aware resources style the matching header.
                    isActivated = todayCalendar.get(Calendar.YEAR) ==
                        headerCalendar.get(Calendar.YEAR) &&
                        todayCalendar.get(Calendar.DAY_OF_YEAR) ==
                        headerCalendar.get(Calendar.DAY_OF_YEAR)
                }
            }
        }

        class HistoryEventViewHolder(
            val binding: ActivitiesHistoryEventItemBinding,
            @JvmField val onItemClickedListener: ItemClickListener<EventSessionData>,
            @JvmField val onSubmitRemarksClickedListener: ItemClickListener<EventSessionData>
        ) : EventSessionViewHolder(binding.root) {

            val channel = LogChannels.create {}

            /**
             * Logging and every field read go through nullable chains, so a session without a
             * timeslot still binds, with its text fields given null values.
             */
            fun bind(index: Int, data: EventSessionData.Session) = with(channel) {
                val context = itemView.context
                val s = data.session
                val timeslot = s.activityEventTimeSlot
                val event = timeslot?.event
                // The event's office centre wins, and the timeslot's is used only when the event
                // is missing or has none.
                val officeCentre = event?.officeCentre ?: timeslot?.officeCentre

                log { "activityEventTimeSlot: $timeslot" }
                log { "officeCentre: $officeCentre" }
                log { "buildingName: ${officeCentre?.buildingName}" }

                val name = timeslot?.event?.name
                val date = timeslot?.sessionDate
                val session = timeslot?.sessionName
                val time = timeslot?.startTime
                val location = timeslot?.location
                val endTime = timeslot?.endTime
                val transactionId = s.transactionId

                with(binding) {
                    textViewTitle.text = name.orDash()
                    textViewSessionName.text = session.orDash()
                    // Missing parts are dropped before joining. A building name plus a location
                    // gives "building, location", one of them gives that one alone, and neither
                    // gives an empty string handed to orDash.
                    textViewVenue.text = listOfNotNull(officeCentre?.buildingName, location)
                        .joinToString(", ")
                        .orDash()
                    textViewTimeslot.text = context.getString(
                        R.string.date_time_range, date, time, endTime
                    )

                    // Exactly one of three states is shown: checked in, cancelled, or not
                    // attended. Checked in is tested first, so a checked-in session whose status
                    // is CANCELLED still shows attendance. Each branch sets the visibility of all
                    // four views, because holders are recycled and would otherwise keep a previous
                    // row's state.
                    if (s.checkedIn == true) {
                        textViewAttendanceDate.visibility = View.VISIBLE
                        textViewAttendanceDate.text = context.getString(
                            R.string.attended_on,
                            s.checkedInDate.orDash()
                        )
                        textViewTransactionId.visibility = View.VISIBLE
                        textViewTransactionId.text = context.getString(
                            R.string.transaction_id, transactionId
                        )
                        textViewNoAttendance.visibility = View.GONE
                        textViewCancellationDate.visibility = View.GONE
                    } else if (s.status == "CANCELLED") {
                        textViewCancellationDate.visibility = View.VISIBLE
                        // The cancellation view shows the reason text as it is, with no orDash
                        // fallback.
                        textViewCancellationDate.text = s.cancelledReason
                        textViewNoAttendance.visibility = View.GONE
                        textViewAttendanceDate.visibility = View.GONE
                        textViewTransactionId.visibility = View.GONE
                    } else {
                        textViewNoAttendance.visibility = View.VISIBLE
                        textViewCancellationDate.visibility = View.GONE
                        textViewAttendanceDate.visibility = View.GONE
                        textViewTransactionId.visibility = View.GONE
                    }

                    val today = Date()
                    val sessionDate = timeslot?.sessionDate
                    // The session date is parsed with the same pattern as the header dates, and a
                    // parse failure yields null.
                    val eventDate = if (sessionDate != null) {
                        try {
                            SimpleDateFormat("dd MMM yyyy", Locale.US).parse(sessionDate)
                        } catch (e: Exception) {
                            null
                        }
                    } else {
                        null
                    }
                    // Remarks can only be submitted up to 7 days after the session date
                    if (today.isAfterDate((eventDate ?: today).addDays(7), true, false)) {
                        // Hiding the button leaves any click listener from an earlier binding
                        // attached, but a gone view receives no clicks.
                        buttonRemarks.visibility = View.GONE
                    } else {
                        buttonRemarks.visibility = View.VISIBLE
                        // The session id is stored as the button's tag, so code holding only the
                        // view can identify the session.
                        buttonRemarks.setTag(s.id)
                        buttonRemarks.setOnClickListener {
                            onSubmitRemarksClickedListener.onItemClicked(
                                index, data
                            )
                        }
                    }

                    // The listener receives the position captured at bind time together with the
                    // Session entry.
                    itemView.setOnClickListener { onItemClickedListener.onItemClicked(index, data) }
                }
            }
        }

        class EventSessionSwipeViewHolder(
            val binding: SwipeRevealBinding,
            @JvmField val onItemClickedListener: ItemClickListener<EventSessionData>,
            @JvmField val onSubmitRemarksClickedListener: ItemClickListener<EventSessionData>,
            val onSwipeRevealItemClickedListener: ItemActionListener<EventSessionData>,
        ) : EventSessionViewHolder(
            binding.root
        ) {
            val channel = LogChannels.create {}

            /**
             * There is one helper per holder, created with lockDrag set and kept across binds, so
             * any state it holds outlives a single row.
             */
            private val swipeStateHelper = SwipeStateHelper().apply { lockDrag = true }

            fun bind(index: Int, data: EventSessionData.Session) = with(channel) {
                val context = itemView.context
                val s = data.session
                val timeslot = s.activityEventTimeSlot

                // The session id string is the key passed to restoreState, tying the restored
                // swipe state to the session rather than to the holder being reused.
                with(swipeStateHelper) { restoreState(binding.swipeRevealLayout, s.id.toString()) }

                val event = timeslot?.event
                val officeCentre = event?.officeCentre ?: timeslot?.officeCentre

                log { "activityEventTimeSlot: $timeslot" }
                log { "officeCentre: $officeCentre" }
                log { "buildingName: ${officeCentre?.buildingName}" }

                val name = timeslot?.event?.name
                val session = timeslot?.sessionName
                val time = timeslot?.startTime
                val location = timeslot?.location
                val endTime = timeslot?.endTime

                with(binding) {
                    titleView.text = name.orDash()
                    primaryView.text = session.orDash()
                    secondaryView.text = listOfNotNull(officeCentre?.buildingName, location)
                        .joinToString(", ").orDash()
                    // Unlike the history card, this card shows only the start and end time, with
                    // no session date.
                    tertiaryView.text = context.getString(R.string.range_dash_string, time, endTime)
                    itemView.setOnClickListener { onItemClickedListener.onItemClicked(index, data) }

                    // The primary button's clicks go to SessionSelectListener, which receives this
                    // binding, this holder, the position and the entry.
                    fabPrimary.setOnClickListener(
                        SessionSelectListener(this, this@EventSessionSwipeViewHolder, index, data)
                    )

                    // The secondary button is made visible on every bind, with no seven-day limit
                    // as in the history card, and is tagged with the session id.
                    fabSecondary.visibility = View.VISIBLE
                    fabSecondary.tag = s.id
                    fabSecondary.setOnClickListener {
                        onSubmitRemarksClickedListener.onItemClicked(index, data)
                    }
                }
            }
        }
    }
}
