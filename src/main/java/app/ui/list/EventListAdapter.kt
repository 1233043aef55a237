/*
 * Lists events page by page, either past or upcoming, with one row layout for the whole adapter
 * chosen from eventType. onCreateViewHolder inflates that layout, checks its required child views
 * and wraps them in a binding held by a view holder; onBindViewHolder then fills the binding from
 * the paged item and wires the click listeners. The paging diff uses eventId for identity and
 * equality for content. Date and time text come from two helpers that both row kinds share.
 */
package app.ui.list

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.Space
import android.widget.TextView
import androidx.constraintlayout.widget.Barrier
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.callbacks2.UpcomingEventsFragment
import app.session.TextUtils2
import app.security.crypto.DateUtils.isSameDay
import com.jalletia.one.R
import com.jalletia.one.event.constants.EventType
import com.jalletia.one.event.constants.RecurrenceType
import com.jalletia.one.event.model.EventDetailsResponse
import listeners.ItemClickListener
import listeners.ShareClickHandler
import ui.binding.PastEventItemBinding
import ui.binding.UpcomingEventItemBinding
import java.util.Date

class EventListAdapter(private val eventType: EventType, private val onItemClickedListener: ItemClickListener<EventDetailsResponse>, private val onShareClickedListener: UpcomingEventsFragment?) : PagingDataAdapter<EventDetailsResponse, RecyclerView.ViewHolder>(DIFF_CALLBACK) {

    companion object {
        /**
         * Two items are the same row when their eventId matches, and that row is redrawn only when
         * the whole item differs by equals.
         */
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<EventDetailsResponse>() {

            override fun areItemsTheSame(oldItem: EventDetailsResponse, newItem: EventDetailsResponse) = oldItem.eventId == newItem.eventId

            override fun areContentsTheSame(oldItem: EventDetailsResponse, newItem: EventDetailsResponse) = oldItem == newItem
        }
    }

    /**
     * Holder kinds for the two row layouts; the when in onBindViewHolder handles both kinds.
     */
    sealed class EventViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        class PastEventViewHolder(val binding: PastEventItemBinding, val onItemClickedListener: ItemClickListener<EventDetailsResponse>) : EventViewHolder(binding.root)

        class UpcomingEventViewHolder(val binding: UpcomingEventItemBinding, val onItemClickedListener: ItemClickListener<EventDetailsResponse>, val onShareClickedListener: ShareClickHandler) : EventViewHolder(binding.root)

        companion object {
            /**
             * Shows a single date only when both start and end dates exist and fall on the same
             * day; if either is null or the days differ, it returns startDateString and
             * endDateString joined by range_dash_string.
             */
            fun getDateRangeText(item: EventDetailsResponse, context: Context): String {
                val showSingular = item.startDate?.let{start ->
                    item.endDate?.let{end ->
                        isSameDay(start, end);
                    }
                } ?: false;

                if(!showSingular) {
                    return context.getString(R.string.range_dash_string, item.startDateString, item.endDateString)
                }

                return item.startDateString
            }

            /**
             * allDay is nullable, so null counts as not all-day and yields the start-end time
             * range.
             */
            fun getTimeText(item: EventDetailsResponse, context: Context): String {
                if(item.allDay == true) {
                    return context.getString(R.string.all_day)
                }

                return context.getString(R.string.range_dash_string, item.startTimeString, item.endTimeString)
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Every holder made by onCreateViewHolder is an EventViewHolder, so this cast holds for
        // rows from this adapter.
        val viewHolder = holder as EventViewHolder
        val item: EventDetailsResponse? = getItem(position)
        // getItem can return null for a paging placeholder; then nothing is bound and the row
        // keeps whatever its views held before.
        item?.let {
            when (viewHolder) {
                is EventViewHolder.PastEventViewHolder -> {
                    val context = holder.itemView.context
                    with(viewHolder) {
                        with(binding) {
                            textViewEventTitle.text = TextUtils2.orDash(item.eventTitle)
                            textViewDate.text = EventViewHolder.getDateRangeText(item, context)
                            textViewTime.text = EventViewHolder.getTimeText(item, context)
                            textViewVenue.text = item.venue
                            // Cancelled and recurring markers use GONE rather than INVISIBLE, so
                            // the layout closes up when they are hidden.
                            textViewCancelled.visibility = if (item.isCanceled) View.VISIBLE else View.GONE
                            textViewType.visibility = if (item.isRecurring) View.VISIBLE else View.GONE

                            // The listener gets the position and item as of this bind; both are
                            // replaced on the next bind of this holder.
                            viewHolder.itemView.setOnClickListener(EventDetailsClickListener(viewHolder, position, item))
                        }
                    }
                }
                is EventViewHolder.UpcomingEventViewHolder -> {
                    val context = holder.itemView.context
                    with(viewHolder) {
                        with(binding) {
                            textViewEventTitle.text = TextUtils2.orDash(item.eventTitle)
                            textViewDate.text = EventViewHolder.getDateRangeText(item, context)
                            textViewTime.text = EventViewHolder.getTimeText(item, context)
                            textViewVenue.text = item.venue
                            textViewVisitorCount.text = context.getString(R.string.rsvp, item.guestCount)
                            textViewType.visibility = if (item.isRecurring) View.VISIBLE else View.GONE
                            // The share icon appears only when isAddVisitorAble is true; false or
                            // null hides it, though its click listener is still set below.
                            imageViewShare.visibility =  if (item.isAddVisitorAble == true) View.VISIBLE else View.GONE

                            // Started means the start is before the current time: for one-time
                            // events that is the event's startDate, for any other recurrence the
                            // next instance's startDateTime; a missing date counts as not started.
                            val hasEventStarted = if(item.recurrenceType == RecurrenceType.ONE_TIME) {
                                item.startDate?.before(Date()) ?: false;
                            } else {
                                item.upcomingEventInstance?.startDateTime?.before(Date()) ?: false;
                            };

                            // The date and end time quoted in the started message follow the same
                            // split, taking the upcoming instance's bookedDate and endTime for
                            // recurring events.
                            val startseDateString = if(item.recurrenceType == RecurrenceType.ONE_TIME) {
                                item.startDateString
                            } else {
                                item.upcomingEventInstance?.bookedDate
                            }
                            val endTimeString = if(item.recurrenceType == RecurrenceType.ONE_TIME) {
                                item.endTimeString
                            } else {
                                item.upcomingEventInstance?.endTime
                            }

                            // Only started events get a message; otherwise null is handed to the
                            // share listener.
                            val hasEventStartedString = if(hasEventStarted) context.getString(
                                R.string.event_has_started_message,
                                startseDateString,
                                endTimeString
                            ) else null

                            imageViewShare.setOnClickListener(
                                EventShareClickListener(
                                    viewHolder,
                                    item,
                                    hasEventStartedString
                                )
                            )

                            // Upcoming rows use a different item listener type from past rows,
                            // again with the position and item of this bind.
                            viewHolder.itemView.setOnClickListener(EventItemClickListener(viewHolder, position, item))
                        }
                    }
                }
            }
        }
    }

    /**
     * The layout depends on the adapter's eventType, not viewType, so all rows of one adapter
     * share one layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)

        if (eventType == EventType.PAST) {
            val view = inflater.inflate(R.layout.past_event_item, parent, false)
            // The barrier and spacer are not kept, but looking them up makes inflation fail at
            // once if the layout lacks them.
            findRequiredView<Barrier>(view, R.id.barrierBottom)
            // The inflated root must be a ConstraintLayout; any other root throws
            // ClassCastException here.
            val root = view as ConstraintLayout
            findRequiredView<Space>(view, R.id.spaceBottom)
            val textViewCancelled = findRequiredView<TextView>(view, R.id.textViewCancelled)
            val textViewDate = findRequiredView<TextView>(view, R.id.textViewDate)
            val textViewEventTitle = findRequiredView<TextView>(view, R.id.textViewEventTitle)
            val textViewTime = findRequiredView<TextView>(view, R.id.textViewTime)
            val textViewType = findRequiredView<TextView>(view, R.id.textViewType)
            val textViewVenue = findRequiredView<TextView>(view, R.id.textViewVenue)
            // Binding arguments follow the binding constructor's order, not the lookup order
            // above.
            val binding = PastEventItemBinding(
                root, textViewCancelled, textViewDate, textViewEventTitle, textViewTime, textViewType, textViewVenue
            )
            return EventViewHolder.PastEventViewHolder(binding, onItemClickedListener)
        }

        val view = inflater.inflate(R.layout.upcoming_event_item, parent, false)
        findRequiredView<Barrier>(view, R.id.barrierBottom)
        val imageViewShare = findRequiredView<ImageView>(view, R.id.imageViewShare)
        val root = view as ConstraintLayout
        findRequiredView<Space>(view, R.id.spaceBottom)
        val textViewDate = findRequiredView<TextView>(view, R.id.textViewDate)
        val textViewEventTitle = findRequiredView<TextView>(view, R.id.textViewEventTitle)
        val textViewTime = findRequiredView<TextView>(view, R.id.textViewTime)
        val textViewType = findRequiredView<TextView>(view, R.id.textViewType)
        val textViewVenue = findRequiredView<TextView>(view, R.id.textViewVenue)
        val textViewVisitorCount = findRequiredView<TextView>(view, R.id.textViewVisitorCount)
        val binding = UpcomingEventItemBinding(
            root, imageViewShare, textViewDate, textViewEventTitle, textViewTime, textViewType, textViewVenue, textViewVisitorCount
        )

        // An upcoming-event adapter needs a non-null share listener; with null this throws
        // NullPointerException when the first row is created.
        return EventViewHolder.UpcomingEventViewHolder(binding, onItemClickedListener, onShareClickedListener!!)
    }

    // Looks up a child view the item layout must contain and fails with its resource name if it is missing.
    private fun <T : View> findRequiredView(root: View, id: Int): T {
        return ViewBindings.findChildViewById<T>(root, id)
            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))
    }
}
