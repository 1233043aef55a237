/*
 * Binds paged event instances into booking rows. Each row shows the booked date with its weekday
 * and either an all-day label or a start–end time. Cancelled instances also show their
 * cancellation details, and a selection checkbox appears when the adapter is built for upcoming
 * instances. Paging supplies items through getItem, and EventDiffCallback matches them by
 * instanceId. Each bind reports its position and item to selectionRelay before touching any view.
 * The bind only reads checked state from checkedItems, and the click listeners receive the
 * position, item, binding, holder and adapter.
 */
package app.ui.list

import android.util.LongSparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import androidx.paging.PagingDataAdapter
import app.R
import listeners.ItemClickListener
import app.security.crypto.DateFormatter
import app.session.orDash
import com.jalletia.one.event.constants.ActivityStatus
import com.jalletia.one.event.model.EventInstanceDetails
import rx.EventChannel
import rx.LazyFactory
import ui.binding.InstanceItemBinding
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * if allDay is true use allDay string text
 * if false, use startTime-endTime data
 */
class EventBookingAdapter(
    @JvmField val onItemClickedListener: ItemClickListener<Any>,
    val status: ActivityStatus,
    val allDay: Boolean)
  : PagingDataAdapter<EventInstanceDetails, EventBookingAdapter.EventBookingViewHolder>(DIFF_CALLBACK) {

  companion object {
    /**
     * Shared by every adapter instance; EventDiffCallback has no fields, so sharing it carries no
     * state between lists.
     */
    val DIFF_CALLBACK = EventDiffCallback()
  }

  val selectionRelay: EventChannel = LazyFactory.create {}
  /**
   * Checked state is keyed by instanceId, not adapter position, so it stays with the instance when
   * the list shifts. Instances never stored read as false.
   */
  @JvmField val checkedItems = LongSparseArray<Boolean>()

  override fun onBindViewHolder(holder: EventBookingViewHolder, position: Int) {
    // getItem returns null for a placeholder. The bind log below is still sent with that null, but
    // the row's views and listeners stay as they were last bound.
    val data = getItem(position)
    selectionRelay.send(
        EventInstanceBindLog(
            position, data
        )
    )

    data?.let {
            val context = holder.itemView.context
            holder.binding.run {
                val dateText = this.dateText
                val timeText = this.timeText
                val reasonText = this.reasonText
                val cancelledByText = this.cancelledByText
                val cbCheckBox = this.checkBox

                dateText.text = data.bookedDate

                // When allDay is false, both times go into the range resource exactly as stored,
                // with no parsing or reformatting.
                val time = if (allDay) {
                    context.getString(R.string.all_day)
                } else {
                    context.getString(R.string.range_dash_string, data.startTime, data.endTime)
                }

                // A missing or unparseable booked date leaves the day name empty
                val bookedDate = data.bookedDate
                val date: Date? = if (bookedDate != null) {
                    try {
                        // The pattern expects a two-digit day, a short English month name and a
                        // four-digit year. It is fixed to Locale.US so the month name parses the
                        // same on any device locale, and a new formatter is built on every bind.
                        SimpleDateFormat("dd MMM yyyy", Locale.US).parse(bookedDate)
                    } catch (e: Exception) {
                        null
                    }
                } else {
                    null
                }

                // The weekday name is formatted in the device locale, unlike the parse above. The
                // result goes through orDash before it fills the slot string together with time.
                timeText.text = context.getString(
                    R.string.booking_time_slot2,
                    (if (date != null) DateFormatter.format2("EEEE", date, Locale.getDefault()) else "").orDash(),
                    time
                )

                // Both branches set visibility explicitly because a recycled row may last have
                // shown an instance with the other status.
                if (data.activityStatus == ActivityStatus.CANCELLED) {
                    reasonText.run {
                        visibility = View.VISIBLE
                        this.text =
                            context.getString(R.string.reason_for_cancellation, data.cancellationReason.orDash())
                    }
                    cancelledByText.run {
                        visibility = View.VISIBLE
                        text = context.getString(
                            R.string.cancelled_by_name_date,
                            data.cancelledByUserFullName.orDash(),
                            data.cancelledDate.orDash(),
                            data.cancelledTime.orDash()
                        )
                    }
                } else {
                    reasonText.visibility = View.GONE
                    cancelledByText.visibility = View.GONE
                }

                // Selection is offered only when the adapter was built for upcoming instances.
                // Both the checkbox and the whole row toggle the same instance.
                if (status == ActivityStatus.UPCOMING) {
                    // Reading the stored state on every bind resets a recycled checkbox to the
                    // state of the instance it now shows, not the one it showed before.
                    cbCheckBox.isChecked = checkedItems.get(data.instanceId, false)
                    cbCheckBox.visibility = View.VISIBLE
                    // Listeners are replaced on every bind, so they carry this bind's position and
                    // item rather than those of the row's previous occupant.
                    cbCheckBox.setOnClickListener(EventInstanceCheckClickListener(position, data,this,holder, this@EventBookingAdapter ))
                    holder.itemView.setOnClickListener(EventInstanceCheckListener(position, data,this,holder, this@EventBookingAdapter ))
                } else {
                    cbCheckBox.visibility = View.GONE
                }
            }
    }
  }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        EventBookingViewHolder(InstanceItemBinding.inflate(LayoutInflater.from(parent.context), parent))

  class EventDiffCallback : DiffUtil.ItemCallback<EventInstanceDetails>() {
    // Identity is the instanceId, so an instance whose other fields change is updated in place
    // rather than removed and reinserted.
    override fun areItemsTheSame(oldItem: EventInstanceDetails, newItem: EventInstanceDetails): Boolean =
        oldItem.instanceId == newItem.instanceId

    // Content equality uses the model's equals; when it returns false, the row is rebound with the
    // new item.
    override fun areContentsTheSame(oldItem: EventInstanceDetails, newItem: EventInstanceDetails): Boolean =
        oldItem == newItem
  }

  inner class EventBookingViewHolder(val binding: InstanceItemBinding) : RecyclerView.ViewHolder(binding.root) {
    @JvmField val lazyState: EventChannel = LazyFactory.create {}
  }
}
