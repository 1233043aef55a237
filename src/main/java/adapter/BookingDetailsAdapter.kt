/*
 * Binds paged booking records into list rows, filling each row's title, date, time, venue and
 * status badges according to one BookingStatus fixed for the whole adapter. The adapter hands that
 * status and the two listeners to every BookingViewHolder it creates, and each holder looks up its
 * child views once. onBindViewHolder reads the holder's status to choose which date and time
 * fields to show and which badges to reveal. BookingDiffCallback lets the paging library match
 * records by bookingId and redraw a row only when its record no longer equals the old one.
 */
package adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import booking.BookingListItemFragment
import com.jalletia.one.event.constants.ActivityStatus
import com.jalletia.one.facility.constants.ApprovalStatus
import com.jalletia.one.facility.constants.BookingStatus
import com.jalletia.one.facility.constants.PaymentStatus
import com.jalletia.one.facility.model.BookingDetailsResponse
import app.security.crypto.DateUtils.formatDate
import listeners.ItemClickListener
import listener.ShareClickListener
import app.di.LayoutIds
import res.StringResIds
import app.di.ViewIds
import app.session.orDash
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Both listener parameters take the same fragment type, which is used as an ItemClickListener for
 * row taps and as a ShareClickListener for the share icon; status applies to every row.
 */
class BookingDetailsAdapter(
    val onItemClickedListener: BookingListItemFragment,
    val onShareClickedListener: BookingListItemFragment,
    val status: BookingStatus
) : PagingDataAdapter<BookingDetailsResponse, BookingDetailsAdapter.BookingViewHolder>(
    BookingDiffCallback
) {

    /**
     * Child views are found once per inflated row and kept here, so binding a recycled row makes
     * no further findViewById calls.
     */
    class BookingViewHolder(
        itemView: View,
        val status: BookingStatus,
        onItemClickedListener: BookingListItemFragment,
        onShareClickedListener: BookingListItemFragment
    ) : RecyclerView.ViewHolder(itemView) {
        /**
         * The fragment is stored under the listener interface types, so the bind code reaches it
         * only through onItemClicked and onShareClick.
         */
        val onItemClickedListener: ItemClickListener<BookingDetailsResponse> = onItemClickedListener
        val onShareClickedListener: ShareClickListener = onShareClickedListener
        val titleView = itemView.findViewById<TextView>(ViewIds.textViewTitle)
        val shareView = itemView.findViewById<ImageView>(ViewIds.imageViewShare)
        val dateView = itemView.findViewById<TextView>(ViewIds.textViewDate)
        val timeView = itemView.findViewById<TextView>(ViewIds.textViewTime)
        val venueView = itemView.findViewById<TextView>(ViewIds.textViewVenue)
        val rsvpCountView = itemView.findViewById<TextView>(ViewIds.textViewRsvpCount)
        val pendingView = itemView.findViewById<TextView>(ViewIds.textViewPending)
        val stateView = itemView.findViewById<TextView>(ViewIds.textViewState)
        val typeView = itemView.findViewById<TextView>(ViewIds.textViewType)
        val checkedInView = itemView.findViewById<TextView>(ViewIds.textViewCheckedIn)
        val smartControlsView = itemView.findViewById<TextView>(ViewIds.textViewSmartControls)
    }

    /**
     * The inflated row is not attached to parent because RecyclerView attaches rows itself.
     */
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BookingViewHolder {
        return BookingViewHolder(
            LayoutInflater.from(parent.context).inflate(LayoutIds.booking_item, parent, false),
            status,
            onItemClickedListener,
            onShareClickedListener
        )
    }

    /**
     * A null item from getItem skips binding entirely, so that row keeps whatever it showed when
     * last bound.
     */
    override fun onBindViewHolder(holder: BookingViewHolder, position: Int) {
        getItem(position)?.let {
            val titleView = holder.titleView
            val shareView = holder.shareView
            val dateView = holder.dateView
            val timeView = holder.timeView
            val venueView = holder.venueView
            val rsvpCountView = holder.rsvpCountView
            val pendingView = holder.pendingView
            val stateView = holder.stateView
            val typeView = holder.typeView
            val smartControlsView = holder.smartControlsView
            val context = holder.itemView.context
            val repeating = it.isRecurring

            // UPCOMING rows take their date and times from upcomingBookingInstance, while every
            // other status uses the booking's own start and end fields.
            val (date, time) = when (holder.status) {
                BookingStatus.UPCOMING -> {
                    val date = it.upcomingBookingInstance?.bookedDate
                    val startTime = it.upcomingBookingInstance?.startTime
                    val endTime = it.upcomingBookingInstance?.endTime

                    // An all-day booking shows the all_day text in place of a start–end range.
                    val range = if (it.allDay) {
                        context.getString(StringResIds.all_day)
                    } else {
                        context.getString(
                            StringResIds.range_dash_string,
                            startTime.orDash(),
                            endTime.orDash()
                        )
                    }

                    // An unparsable booked date leaves the weekday empty
                    val parsedDate: Date? = if (date != null) {
                        try {
                            // Locale.US keeps English month abbreviations parseable under any
                            // device locale; a string that does not match "dd MMM yyyy" throws and
                            // yields null.
                            SimpleDateFormat("dd MMM yyyy", Locale.US).parse(date)
                        } catch (e: Exception) {
                            null
                        }
                    } else {
                        null
                    }

                    // Returns the booked date as the first text, and as the second the time-slot
                    // string made from the weekday name ("EEEE" in the device locale) and the
                    // range. When the date is missing or unparsable, the empty weekday goes
                    // through orDash().
                    date.orDash() to context.getString(
                        StringResIds.booking_time_slot2,
                        (if (parsedDate != null) formatDate("EEEE", parsedDate, Locale.getDefault()) else "").orDash(),
                        range
                    )
                }

                else -> {
                    val startDate = it.startDate
                    val endDate = it.endDate
                    val startTime = it.startTime
                    val endTime = it.endTime

                    // A recurring booking shows "startDate – endDate" through range_dash_string,
                    // while a one-off booking shows only its start date.
                    val date =
                        if (repeating) context.getString(
                            StringResIds.range_dash_string,
                            startDate.orDash(),
                            endDate.orDash()
                        ) else startDate.orDash()
                    val time =
                        if (it.allDay) context.getString(StringResIds.all_day) else context.getString(
                            StringResIds.range_dash_string,
                            startTime.orDash(),
                            endTime.orDash()
                        )

                    date to time
                }
            }

            titleView.text = it.title
            dateView.text = date
            timeView.text = time
            venueView.text = it.facility?.facilityName.orDash()

            // Each branch sets the visibility of both rsvpCountView and pendingView, because a
            // recycled row may still show the badges of the previous booking. On non-upcoming rows
            // a pending approval outranks a pending payment, so a booking that is both shows only
            // pending_approval.
            when {
                holder.status == BookingStatus.UPCOMING -> {
                    pendingView.visibility = View.GONE
                    rsvpCountView.visibility = View.VISIBLE
                    // A missing event shows an RSVP count of 0.
                    rsvpCountView.text = context.getString(StringResIds.rsvp, it.event?.guestCount ?: 0)
                }

                else -> {
                    rsvpCountView.visibility = View.GONE
                    if (it.approvalStatus == ApprovalStatus.PENDING) {
                        pendingView.visibility = View.VISIBLE
                        pendingView.text = context.getString(StringResIds.pending_approval)
                    } else if (it.paymentStatusEnum == PaymentStatus.PENDING_PAYMENT) {
                        pendingView.visibility = View.VISIBLE
                        pendingView.text = context.getString(
                            StringResIds.pending_payment,
                            it.pendingPaymentExpiry.orDash()
                        )
                    } else {
                        pendingView.visibility = View.GONE
                    }
                }
            }

            // The state badge is shown only for CANCELLED or REJECTED, though its text is set to
            // the approval label in every case.
            when (it.approvalStatus) {
                ApprovalStatus.CANCELLED, ApprovalStatus.REJECTED -> stateView.visibility = View.VISIBLE
                else -> stateView.visibility = View.GONE
            }

            stateView.text = it.approvalStatus?.label

            when {
                repeating -> typeView.visibility = View.VISIBLE
                else -> typeView.visibility = View.GONE
            }

            when {
                // A null instance or a null checkedIn value counts as not checked in, and other
                // statuses always hide this view.
                it.upcomingBookingInstance?.checkedIn == true && holder.status == BookingStatus.UPCOMING -> holder.checkedInView.visibility = View.VISIBLE
                else -> holder.checkedInView.visibility = View.GONE
            }

            when {
                // The icon is shown for shareable upcoming events but disabled when shareUrl is
                // null. The click passes the item bound now, not one looked up by position.
                holder.status == BookingStatus.UPCOMING && it.event?.isAddVisitorAble == true -> {
                    shareView.visibility = View.VISIBLE
                    shareView.isEnabled = it.event?.shareUrl != null
                    shareView.setOnClickListener { _ ->
                        holder.onShareClickedListener.onShareClick(it)
                    }
                }

                else -> shareView.visibility = View.GONE
            }

            when {
                // All four conditions must hold: smart control is true, the activity is ACTIVE or
                // UPCOMING, the booking is APPROVED, and it is not awaiting payment.
                it.withSmartControl == true && ((it.activityStatus == ActivityStatus.ACTIVE) || (it.activityStatus == ActivityStatus.UPCOMING)) && it.approvalStatus == ApprovalStatus.APPROVED && it.paymentStatusEnum != PaymentStatus.PENDING_PAYMENT -> {
                    smartControlsView.visibility = View.VISIBLE
                }

                else -> smartControlsView.visibility = View.GONE
            }

            // The position is read when the tap happens, because rows can move after binding;
            // NO_POSITION means the row is no longer in the adapter, and the tap is then ignored.
            holder.itemView.setOnClickListener { _ ->
                val currentPosition = holder.bindingAdapterPosition
                if (currentPosition != RecyclerView.NO_POSITION) {
                    holder.onItemClickedListener.onItemClicked(currentPosition, it)
                }
            }
        }
    }

    object BookingDiffCallback : DiffUtil.ItemCallback<BookingDetailsResponse>() {
        override fun areItemsTheSame(
            oldItem: BookingDetailsResponse,
            newItem: BookingDetailsResponse
        ): Boolean {
            // Identity is bookingId alone, so a refreshed record with the same ID is treated as
            // the same row and only redrawn.
            return oldItem.bookingId == newItem.bookingId
        }

        override fun areContentsTheSame(
            oldItem: BookingDetailsResponse,
            newItem: BookingDetailsResponse
        ): Boolean {
            // Relies on the model's equals to decide whether the visible content changed.
            return oldItem == newItem
        }
    }
}
