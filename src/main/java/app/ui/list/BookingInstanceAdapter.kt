/*
 * Shows paged booking instances as rows with the booked date, the weekday and time range, and
 * cancellation details, plus a checkbox only when the adapter's status is UPCOMING.
 * PagingDataAdapter supplies the items and diffs them with the shared BookingDiffCallback, which
 * matches rows by instanceId and rebinds them when equality fails. Each bind first sends a
 * BookingItemBindLog to holderCallbacks and then fills the views. Upcoming rows restore their
 * checkbox from selectedPositions and give both the checkbox and the whole row listeners that
 * receive the position, the item, the binding, the holder and this adapter.
 */
package app.ui.list

import android.util.LongSparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.booking.ui.BookingInstanceListFragment
import res.StringResIds
import app.security.crypto.DateFormatter
import app.session.orDash
import com.jalletia.one.event.constants.ActivityStatus
import com.jalletia.one.facility.constants.BookingStatus
import com.jalletia.one.facility.model.BookingInstanceDetails
import rx.EventChannel
import rx.LazyFactory
import ui.binding.InstanceItemBinding
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class BookingInstanceAdapter(
    @JvmField val onItemClickedListener: BookingInstanceListFragment,
    private val status: BookingStatus,
    private val allDay: Boolean
) :
    PagingDataAdapter<BookingInstanceDetails, BookingInstanceAdapter.BookingViewHolder>(diffCallback) {

    companion object {
        /**
         * The callback class holds no fields, so one companion instance serves every adapter built
         * from this class.
         */
        private val diffCallback = BookingDiffCallback()
    }

    private val holderCallbacks: EventChannel = LazyFactory.create {}

    /**
     * Selection is kept by instanceId (a missing one as 0), not by adapter position, so it stays
     * with its instance when rows shift. An absent key reads as false, so rows start unchecked.
     */
    @JvmField val selectedPositions = LongSparseArray<Boolean>()

    inner class BookingViewHolder(internal val binding: InstanceItemBinding) :
        RecyclerView.ViewHolder(binding.rootLayout) {
        @JvmField val clickCallbacks: EventChannel = LazyFactory.create {}
    }

    override fun onBindViewHolder(holder: BookingViewHolder, position: Int) {
        // The item may be null. Then the row is cleared, so it keeps nothing of what it showed last.
        val item = getItem(position)
        // The log carries the position and the possibly null item, and it is sent before any view
        // changes.
        holderCallbacks.send(BookingItemBindLog(position, item))
        // Both click listeners are detached here as well, because a recycled holder would
        // otherwise keep listeners built for its previous item and position.
        if (item == null) with(holder.binding) {
            dateText.text = null
            timeText.text = null
            reasonText.visibility = View.GONE
            cancelledByText.visibility = View.GONE
            checkBox.isChecked = false
            checkBox.visibility = View.GONE
            checkBox.setOnClickListener(null)
            holder.itemView.setOnClickListener(null)
        }
        item?.run {
            val context = holder.itemView.context
            with(holder.binding) {
                dateText.text = bookedDate
                // allDay is fixed for the whole adapter, so every row shows either the all-day
                // text or its own startTime to endTime range.
                val time = if (allDay) context.getString(StringResIds.all_day)
                else
                    context.getString(
                        StringResIds.range_dash_string,
                        startTime,
                        endTime
                    )
                // booked dates come as "dd MMM yyyy"; an unparsable one gives no weekday
                val bookedDay: Date? = try {
                    // Locale.US lets English month abbreviations parse whatever the device
                    // language is, and a null bookedDate skips parsing and yields null as well.
                    bookedDate?.let { SimpleDateFormat("dd MMM yyyy", Locale.US).parse(it) }
                } catch (e: Exception) {
                    null
                }
                // The weekday uses pattern "EEEE" in the default locale, so it comes out in the
                // user's language. Without a parsed date, an empty string goes through orDash in
                // its place.
                timeText.text = context.getString(
                    StringResIds.booking_time_slot2,
                    (if (bookedDay != null) DateFormatter.format2("EEEE", bookedDay, Locale.getDefault()) else "").orDash(),
                    time
                )
                // Each missing cancellation field is passed through orDash before formatting.
                if (activityStatus == ActivityStatus.CANCELLED) {
                    reasonText.apply {
                        visibility = View.VISIBLE
                        text = context.getString(
                            StringResIds.reason_for_cancellation,
                            cancellationReason.orDash()
                        )
                    }
                    cancelledByText.apply {
                        visibility = View.VISIBLE
                        text = context.getString(
                            StringResIds.cancelled_by_name_date,
                            cancelledByUserFullName.orDash(),
                            cancelledDate.orDash(),
                            cancelledTime.orDash()
                        )
                    }
                } else {
                    // Both views are hidden explicitly, because a recycled holder may have shown
                    // them for a cancelled item.
                    reasonText.visibility = View.GONE
                    cancelledByText.visibility = View.GONE
                }

                // status is fixed per adapter, so either every row shows a checkbox or none does.
                if (status == BookingStatus.UPCOMING) {
                    with(checkBox) {
                        // The checked state is reset on every bind, because the holder may have
                        // been checked for a different instance.
                        isChecked = selectedPositions.get(instanceId ?: 0L, false)
                        visibility = View.VISIBLE
                        // The checkbox listener and the row listener at the next step get the same
                        // five arguments, so tapping the box or the row starts from the same item
                        // and position.
                        setOnClickListener(
                            BookingCheckBoxListener(
                                position,
                                this@run,
                                holder.binding,
                                holder,
                                this@BookingInstanceAdapter
                            )
                        )
                    }
                    holder.itemView.apply {
                        setOnClickListener(
                            BookingInstanceCheckListener(
                                position,
                                this@run,
                                holder.binding,
                                holder,
                                this@BookingInstanceAdapter
                            )
                        )
                    }
                } else checkBox.visibility = View.GONE
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BookingViewHolder {
        val binding = InstanceItemBinding.inflate(LayoutInflater.from(parent.context), parent)
        return BookingViewHolder(binding)
    }

    class BookingDiffCallback : DiffUtil.ItemCallback<BookingInstanceDetails>() {
        override fun areItemsTheSame(
            oldItem: BookingInstanceDetails,
            newItem: BookingInstanceDetails
        ): Boolean {
            // Identity is the instanceId alone, so two items that both lack an id count as the
            // same row.
            return oldItem.instanceId == newItem.instanceId
        }

        override fun areContentsTheSame(
            oldItem: BookingInstanceDetails,
            newItem: BookingInstanceDetails
        ): Boolean {
            // Contents compare through the item's equals; when it returns false, the row is
            // rebound with the new item.
            return oldItem == newItem
        }
    }

}
