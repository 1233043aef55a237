/*
 * Shows accounts as selectable office rows, each paired with a checked flag that controls a check
 * icon. The flags live in itemPairs, a public list that starts with every account unchecked and is
 * read again on every bind. onCreateViewHolder inflates office_selection_item, checks each
 * required child and wraps them in an OfficeItemBinding. onBindViewHolder fills the texts and
 * attaches an AccountSelectClickListener that receives this adapter, the position and the account.
 */
package app.ui.list

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.hilt.OfficeSelectionFragment
import app.session.MutablePair
import com.google.android.material.divider.MaterialDivider
import com.jalletia.one.profile.model.AccountInfo
import res.R.id
import res.R.layout
import ui.binding.OfficeItemBinding
import view.ViewFinder

class OfficeSelectionAdapter(
    items: List<AccountInfo>,
    @JvmField val onItemClickedListener: OfficeSelectionFragment
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Sized to the input list; it holds one pair per account in input order, and getItemCount and
     * the positions used in binding refer to it rather than to items.
     */
    @JvmField val itemPairs: MutableList<MutablePair<Boolean, AccountInfo>> =
        ArrayList<MutablePair<Boolean, AccountInfo>>(items.size)

    init {
        items.forEach { itemPairs.add(MutablePair(false, it)) }
    }

    inner class OfficeViewHolder(val binding: OfficeItemBinding) :
        RecyclerView.ViewHolder(binding.rootLayout)

    override fun getItemCount(): Int {
        return itemPairs.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(
            layout.office_selection_item,
            parent,
            false
        )
        // viewId always holds the last ID looked up, so the thrown message names the first missing
        // child, for example textViewAddress when the divider and check icon are found but the
        // address view is not.
        var viewId = id.divider
        if ((ViewFinder.findChild(viewId, view) as MaterialDivider?) != null) {
            viewId = id.imageViewCheck
            val imageViewCheck = ViewFinder.findChild(viewId, view) as ImageView?
            if (imageViewCheck != null) {
                val rootLayout = view as ConstraintLayout
                viewId = id.textViewAddress
                val textViewAddress = ViewFinder.findChild(viewId, view) as TextView?
                if (textViewAddress != null) {
                    viewId = id.textViewBuildingName
                    val textViewBuildingName = ViewFinder.findChild(viewId, view) as TextView?
                    if (textViewBuildingName != null) {
                        viewId = id.textViewOfficeName
                        val textViewOfficeName = ViewFinder.findChild(viewId, view) as TextView?
                        if (textViewOfficeName != null) {
                            val binding = OfficeItemBinding(
                                rootLayout,
                                imageViewCheck,
                                textViewAddress,
                                textViewBuildingName,
                                textViewOfficeName
                            )

                            return OfficeViewHolder(binding)
                        }
                    }
                }
            }
        }
        val message = "Missing required view with ID: " + view.resources.getResourceName(viewId)
        throw NullPointerException(message)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The flag is read at bind time, so a change to itemPairs shows on screen only once the
        // row is bound again.
        val itemPair = itemPairs[position]
        val holder = holder as OfficeViewHolder
        val checked = itemPair.first
        val item = itemPair.second
        val address = item.address?.toAddressString(",\n")
        val binding = holder.binding

        binding.textViewOfficeName.text = item.companyName
        binding.textViewBuildingName.text = item.buildingName
        binding.textViewAddress.text = address
        // The address is hidden when it is null or empty, for every row regardless of its checked
        // flag.
        binding.textViewAddress.visibility = if (address.isNullOrEmpty()) View.GONE else View.VISIBLE
        binding.imageViewCheck.visibility = if (checked) View.VISIBLE else View.GONE

        holder.itemView.setOnClickListener(
            AccountSelectClickListener(this, position, item)
        )
    }
}
