/*
 * Lists AcAhuInfo items as checkboxes and keeps the ticked items in checkedItems, which starts
 * from the items that also appear in selected. onCreateViewHolder inflates a row and wraps its
 * checkbox in a CheckBoxItemBinding. onBindViewHolder restores the checkbox state and then
 * attaches an AcAhuCheckListener for that item.
 */
package app.ui.list

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.CheckBox
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.jalletia.one.obtavo.model.AcAhuInfo
import res.R.id
import res.R.layout
import ui.binding.CheckBoxItemBinding
import view.ViewFinder

class AhuSelectionAdapter(
    private val items: List<AcAhuInfo>,
    private val selected: List<AcAhuInfo>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Public and mutable; binding reads it as the source of every row's checked state once the row
     * has been seeded.
     */
    @JvmField val checkedItems = mutableListOf<AcAhuInfo>()

    /**
     * Items bound at least once, so the seeding from selected happens only once per item.
     */
    private val boundItems = mutableSetOf<AcAhuInfo>()

    inner class AhuViewHolder(val binding: CheckBoxItemBinding) : RecyclerView.ViewHolder(binding.rootView)

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        val holder = holder as AhuViewHolder
        val checkbox = holder.binding.checkboxView
        checkbox.text = item.name

        // The checked state is taken from selected on a row's first bind and from checkedItems
        // after that. A recycled checkbox keeps its previous listener, so it is cleared first.
        checkbox.setOnCheckedChangeListener(null)

        if (boundItems.add(item) && selected.contains(item) && !checkedItems.contains(item))
            checkedItems.add(item)
        checkbox.isChecked = checkedItems.contains(item)

        checkbox.setOnCheckedChangeListener(AcAhuCheckListener(this, item))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(
            layout.fm_ac_extension_ahu_item,
            parent,
            false
        )
        val checkBoxAhu = id.checkBoxAhu
        // A missing checkbox aborts creation with the resource name of checkBoxAhu in the message.
        val checkBox = ViewFinder.findChild(checkBoxAhu, view) as CheckBox?
        if (checkBox == null) {
            val message = "Missing required view with ID: " + view.resources.getResourceName(checkBoxAhu)
            throw NullPointerException(message)
        }
        val rootLayout = view as ConstraintLayout
        val binding = CheckBoxItemBinding(rootLayout, checkBox)

        return AhuViewHolder(binding)
    }

}
