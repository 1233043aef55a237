/*
 * Shows one row per booking credit entry as a single text view filled from a formatted string
 * resource. Creating and binding a row each also register an object with clickRelay, which is
 * built once per adapter.
 */
package app.ui.list

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.callbacks2.LogMessageLambda
import com.jalletia.one.R
import com.jalletia.one.facility.model.BookingCreditInfo
import rx.LazyFactory

class BookingCreditAdapter(private val items: List<BookingCreditInfo>) : RecyclerView.Adapter<BookingCreditAdapter.CreditViewHolder>() {

    private val clickRelay = LazyFactory.create { }

    class CreditViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        @JvmField val creditText: TextView = itemView.findViewById(R.id.textViewCredit)
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: CreditViewHolder, position: Int) {
        val data = items[position];
        // Weekly credits show a span, so from "A" and to "B" become "A - B"; any other unit shows
        // only from, followed by the remaining and maximum bookings.
        val text = holder.itemView.context.getString(R.string.booking_credits_item, if (data.maxBookingUnit == "PER_WEEK") "${data.from} - ${data.to}" else data.from, data.remainingBooking, data.maxBooking)
        holder.creditText.text = text

        clickRelay.register(TextItemBindLog(position, holder))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CreditViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.booking_credit_item, parent, false)

        clickRelay.register(LogMessageLambda(view, 4))

        return CreditViewHolder(view)
    }
}
