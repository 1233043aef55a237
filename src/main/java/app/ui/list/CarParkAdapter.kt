/*
 * Shows each car park's name with either its free lot count or FULL. onCreateViewHolder stores the
 * parent's context in a lateinit field, and onBindViewHolder uses it to pick the count's colour,
 * so binding depends on at least one holder having been created first.
 */
package app.ui.list

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.jalletia.one.obtavo.model.CarParkingInfo
import res.R.color
import res.R.id
import res.R.layout

class CarParkAdapter(
    private val items: List<CarParkingInfo>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(){
    private lateinit var context: Context

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(
            layout.carpark_available_item,
            parent,
            false
        )
        context = parent.context
        return CarParkViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val holder = holder as CarParkViewHolder
        val item = items[position]
        val nameView = holder.nameView
        val unitView = holder.unitView
        nameView.text = item.name
        val countView = holder.countView
        // A full car park shows the word FULL in the error colour and hides the unit; otherwise
        // the count is shown in the primary colour.
        countView.text = if(item.carParkFull) "FULL" else item.availableLots.toString()
        countView.setTextColor(
            if (item.carParkFull) {
                context.getColor(color.system_error)
            } else {
                context.getColor(color.primary_color)
            }
        )
        unitView.visibility = if (item.carParkFull) {
            View.GONE
        } else {
            View.VISIBLE
        }
        // The unit is plural only above one: 2 gives lots, while 1 and 0 give lot. It is set even
        // when the unit view is hidden.
        unitView.text = if(item.availableLots > 1) "lots" else "lot"
    }

    // holder class to hold reference
    class CarParkViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val nameView: TextView = itemView.findViewById(id.textLocation)
        val countView: TextView = itemView.findViewById(id.textNoOfCarPark)
        val unitView: TextView = itemView.findViewById(id.textUnit)
    }
}
