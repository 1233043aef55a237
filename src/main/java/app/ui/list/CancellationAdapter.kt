/*
 * Shows each pair of strings as one cancellation_item row, with the first value in the date view
 * and the second in the time view.
 */
package app.ui.list

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import res.R.id
import res.R.layout

class CancellationAdapter(
    private val items: List<Pair<String, String>>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only creates CancellationViewHolder instances.
        val holder = holder as CancellationAdapter.CancellationViewHolder
        val item = items[position]
        holder.dateView.text = item.first
        holder.timeView.text = item.second
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(
            layout.cancellation_item,
            parent,
            false
        )
        return CancellationViewHolder(view)
    }

    // holder class to hold reference
    class CancellationViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Both views are looked up once per holder; if either ID is absent from the layout, the
         * non-null property makes construction throw.
         */
        val dateView: TextView = itemView.findViewById(id.textViewDate)
        val timeView: TextView = itemView.findViewById(id.textViewTime)
    }
}
