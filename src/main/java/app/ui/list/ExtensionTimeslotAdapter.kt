/*
 * Shows recurring extension timeslots in a RecyclerView and keeps them in order with a SortedList
 * whose callback is ExtensionTimeslotComparator. Because that callback holds this adapter, every
 * insert or removal in the list sends its own notify call. The constructor fills the list once,
 * getItems copies it out in sorted order, and removeTimeslot drops one entry. Each bound row gets
 * a swipe layout keyed by the slot id, a delete handler and a row-click handler.
 */
package app.ui.list

import elrerel.FmRecurringExtensionTimeFragment
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SortedList
import ui.binding.ExtensionTimeslotBinding
import com.jalletia.one.obtavo.model.ElreRelTimeslot
import listener.OnItemClickListener
import app.styleable.SwipeStateHelper

class ExtensionTimeslotAdapter(
    slots: List<ElreRelTimeslot>,
    val onSwipeRevealItemClickedListener: FmRecurringExtensionTimeFragment,
    val onItemClickListener: OnItemClickListener
) : RecyclerView.Adapter<ExtensionTimeslotAdapter.ExtensionTimeslotViewHolder>() {

    /**
     * The comparator is built with this adapter so that SortedList changes reach the RecyclerView.
     * It must be initialized before init runs, which the declaration order ensures.
     */
    val sortedTimeslots: SortedList<ElreRelTimeslot> =
        SortedList(ElreRelTimeslot::class.java, ExtensionTimeslotComparator(this))

    init {
        addAll(slots)
    }

    private fun addAll(slots: List<ElreRelTimeslot>) {
        sortedTimeslots.addAll(*slots.toTypedArray())
    }

    fun getItems(): ArrayList<ElreRelTimeslot> = ArrayList<ElreRelTimeslot>().apply {
        for (i in 0 until sortedTimeslots.size()) {
            add(sortedTimeslots.get(i))
        }
    }

    /**
     * indexOf finds the slot through the comparator. An absent slot skips the remove, so the list
     * and the view stay unchanged.
     */
    fun removeTimeslot(timeslot: ElreRelTimeslot) {
        if (sortedTimeslots.indexOf(timeslot) != -1) {
            sortedTimeslots.remove(timeslot)
        }
    }

    override fun getItemCount(): Int = sortedTimeslots.size()

    override fun onBindViewHolder(holder: ExtensionTimeslotViewHolder, position: Int) {
        val timeslot: ElreRelTimeslot = sortedTimeslots.get(position)
        // The slot id, as a string, is the key under which the swipe helper binds this row's
        // layout.
        holder.swipeState.bind(holder.binding.swipeRevealLayout, timeslot.id.toString())
        holder.binding.run {
            textViewDay.text = timeslot.dayLabel
            textViewPeriod.text = root.context.getString(
                res.StringResIds.extension_period_value,
                timeslot.startTime,
                timeslot.endTime
            )
            // The delete listener receives the row binding, this adapter, the bound position and
            // the slot.
            buttonDelete.setOnClickListener(AcTimeslotClickListener(this, this@ExtensionTimeslotAdapter, position, timeslot))
            root.setOnClickListener(AcTimeslotSelectListener(this@ExtensionTimeslotAdapter, timeslot))
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ExtensionTimeslotViewHolder = ExtensionTimeslotViewHolder(
        ExtensionTimeslotBinding.bind(
            LayoutInflater.from(parent.context).inflate(app.di.LayoutIds.fm_recurring_extension_time_item, parent, false)
        )
    )

    /**
     * Each holder creates its own swipe helper, and that helper is enabled from the start.
     */
    inner class ExtensionTimeslotViewHolder(val binding: ExtensionTimeslotBinding) : RecyclerView.ViewHolder(binding.root) {
        val swipeState = SwipeStateHelper().apply {
            isEnabled = true
        }
    }
}
