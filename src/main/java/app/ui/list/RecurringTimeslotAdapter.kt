/*
 * Shows recurring timeslots as one row per day group, with the day label and that day's time
 * ranges joined on one line. The constructor groups and orders the slots once; each bind then
 * sorts the slots of its group and formats them.
 */
package app.ui.list

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.security.crypto.DateUtils.formatDate
import com.jalletia.one.R
import com.jalletia.one.obtavo.constants.Day
import com.jalletia.one.obtavo.model.ElreRelTimeslot
import ui.binding.TimeslotItemBinding
import java.util.Date
import java.util.Locale

class RecurringTimeslotAdapter(items: List<ElreRelTimeslot>) : RecyclerView.Adapter<RecurringTimeslotAdapter.TimeslotViewHolder>() {

    /**
     * Slots group by day and label together, so one day under two labels gives two rows; groups
     * sort by Day.order, with a null day counting as 0, and the stable sort keeps first-seen order
     * for ties.
     */
    private val groups: List<Pair<String, List<ElreRelTimeslot>>> =
        items.groupBy { it.getDayEnum() to it.dayLabel.orEmpty() }
            .map { it.key to it.value }
            .sortedWith(DayOrderComparator())
            .map { it.first.second to it.second }

    inner class TimeslotViewHolder(val binding: TimeslotItemBinding) : RecyclerView.ViewHolder(binding.root)

    override fun getItemCount(): Int {
        return groups.size
    }

    override fun onBindViewHolder(holder: TimeslotViewHolder, position: Int) {
        val pair = groups[position]
        val dayLabel = pair.first
        val timeslotList = pair.second
        // Today's date, formatted anew on every bind with a fixed US locale, is what
        // StartTimeComparator is built with.
        val formattedCurrentDate = formatDate("dd MMM yy", Date(),  Locale.US)

        val sorted = timeslotList.sortedWith(StartTimeComparator(formattedCurrentDate))

        val context = holder.binding.root.context

        // Each slot becomes its start and end joined by range_dash_string, and slots are separated
        // by a comma and a space.
        val sortedTimeSlotsText = sorted.joinToString(", ") { timeslot ->
            context.getString(
                R.string.range_dash_string,
                timeslot.startTime,
                timeslot.endTime
            )
        }

        holder.binding.textViewDay.text = context.getString(R.string.value_colon, dayLabel)

        holder.binding.textViewTime.text = sortedTimeSlotsText
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TimeslotViewHolder {
        val from = LayoutInflater.from(parent.context)
        val view = from.inflate(R.layout.fm_recurring_extension_time_view_item, parent, false)
        val root = view as ConstraintLayout
        val textViewDay = findRequiredView<TextView>(view, R.id.textViewDay)
        val textViewTime = findRequiredView<TextView>(view, R.id.textViewTime)
        return TimeslotViewHolder(TimeslotItemBinding(root, textViewDay, textViewTime))
    }

    // Looks up a child view the item layout must contain and fails with its resource name if it is missing.
    private fun <T : View> findRequiredView(root: View, id: Int): T {
        return ViewBindings.findChildViewById<T>(root, id)
            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))
    }

    class DayOrderComparator: Comparator<Pair<Pair<Day?, String>, List<ElreRelTimeslot>>> {
        override fun compare(a: Pair<Pair<Day?, String>, List<ElreRelTimeslot>>, b: Pair<Pair<Day?, String>, List<ElreRelTimeslot>>): Int {
            // Example: a group whose Day has order 3 sorts after one with order 1, and a group
            // with a null day sorts as order 0.
            return (a.first.first?.order ?: 0).compareTo(b.first.first?.order ?: 0)
        }
    }
}
