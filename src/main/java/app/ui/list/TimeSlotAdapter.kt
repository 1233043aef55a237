/*
 * Lists a facility's time slots as tappable text rows and wraps each TimeSlotInfo in an ItemInfo
 * that carries selection flags. Clicks go to SlotClickListener with the adapter, the item and the
 * holder, and selectedStart and selectedEnd hold the ends of the chosen range. Binding shows the
 * from–to range and disables slots that are not available. It copies isSelected onto the row's
 * activated state only when isStateChangedProgrammatically is set.
 */
package app.ui.list

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.jalletia.one.facility.model.TimeSlotInfo
import app.booking.ui.FacilityDetailFragment
import provider.ValueProvider
import rx.LazyFactory

class TimeSlotAdapter(
    list: List<TimeSlotInfo>,
    val onSelectionRangeChangedListener: FacilityDetailFragment
) : RecyclerView.Adapter<TimeSlotAdapter.TimeSlotViewHolder>() {

    class TimeSlotViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val timeText: TextView = itemView.findViewById<TextView>(app.di.ViewIds.timeSlot)
    }

    /**
     * isStateChangedProgrammatically marks an item whose isSelected was set in code and has not
     * yet been applied to its view.
     */
    data class ItemInfo(
        var isSelected: Boolean = false,
        var isStateChangedProgrammatically: Boolean = false,
        val timeSlotInfo: TimeSlotInfo
    )

    val selectionState = LazyFactory.create(ValueProvider(1))

    val timeSlotItems = ArrayList<ItemInfo>(list.size).apply {
        list.forEach { timeSlotInfo ->
            add(ItemInfo(timeSlotInfo = timeSlotInfo))
        }
    }

    var selectedStart: ItemInfo? = null
    var selectedEnd: ItemInfo? = null

    init {
        // Stable ids equal positions, so an id names the same slot only while timeSlotItems keeps
        // its order.
        setHasStableIds(true)
    }

    override fun getItemCount(): Int = timeSlotItems.size

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun onBindViewHolder(holder: TimeSlotViewHolder, position: Int) {
        timeSlotItems[position].run {
            timeSlotInfo.run {
                holder.itemView.context.run {
                    holder.timeText.text = getString(res.StringResIds.time_slot_range, fromTime, toTime)
                }
                holder.timeText.isEnabled = available
            }

            // A fresh listener is set on each bind, so it refers to the item this holder now
            // shows.
            holder.timeText.setOnClickListener(SlotClickListener(this@TimeSlotAdapter, this, holder))

            // A programmatic change is pushed to the view once and the flag is then cleared. Any
            // other rebind leaves the row's activated state as it is.
            if (isStateChangedProgrammatically) {
                holder.timeText.isActivated = isSelected
                isStateChangedProgrammatically = false
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TimeSlotViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(app.di.LayoutIds.timeslot_item, parent, false)
        return TimeSlotViewHolder(view)
    }
}
