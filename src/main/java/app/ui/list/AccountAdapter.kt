/*
 * Shows a fixed list of accounts as cards and marks the one whose id equals selectedId.
 * onCreateViewHolder inflates account_item, confirms each required child view in turn and wraps
 * the text views in a DetailTextBinding, failing fast with the name of the first view it cannot
 * find. onBindViewHolder fills the holder's four text views from one AccountInfo. It then attaches
 * an AccountClickListener built from the holder, the bound position and the account, so clicks are
 * handled outside this class.
 */
package app.ui.list

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.util.TextFormat
import com.google.android.material.divider.MaterialDivider
import com.jalletia.one.profile.model.AccountInfo
import listeners.ItemClickListener
import res.R.id
import res.R.layout
import ui.binding.DetailTextBinding
import view.ViewFinder

class AccountAdapter(
    private val accounts: List<AccountInfo>,
    private val selectedId: Long?,
    private val onItemClickedListener: ItemClickListener<AccountInfo>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    inner class AccountViewHolder(
        binding: DetailTextBinding,
        @JvmField val onItemClickedListener: ItemClickListener<AccountInfo>
    ) : RecyclerView.ViewHolder(binding.rootView) {
        val nameView: TextView = binding.secondaryTextView
        val officeView: TextView = binding.tertiaryTextView
        val buildingView: TextView = binding.primaryTextView
        val addressView: TextView = binding.labelTextView
    }

    override fun getItemCount(): Int {
        return accounts.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(
            layout.account_item,
            parent,
            false
        )
        // viewId always holds the ID last looked up, so the message below names the first missing
        // view; for example, if the card is found but the divider is not, the exception names
        // divider.
        var viewId = id.cardViewItem
        if ((ViewFinder.findChild(viewId, view) as CardView?) != null) {
            viewId = id.divider
            if ((ViewFinder.findChild(viewId, view) as MaterialDivider?) != null) {
                // The root must be a ConstraintLayout; any other root type fails here with a
                // ClassCastException instead of the missing-view message.
                val rootLayout = view as ConstraintLayout
                viewId = id.textViewAddress
                val textViewAddress = ViewFinder.findChild(viewId, view) as TextView?
                if (textViewAddress != null) {
                    viewId = id.textViewBuildingName
                    val textViewBuildingName = ViewFinder.findChild(viewId, view) as TextView?
                    if (textViewBuildingName != null) {
                        viewId = id.textViewName
                        val textViewName = ViewFinder.findChild(viewId, view) as TextView?
                        if (textViewName != null) {
                            viewId = id.textViewOfficeName
                            val textViewOfficeName = ViewFinder.findChild(viewId, view) as TextView?
                            if (textViewOfficeName != null) {
                                val binding = DetailTextBinding(
                                    rootLayout,
                                    textViewAddress,
                                    textViewBuildingName,
                                    textViewName,
                                    textViewOfficeName
                                )

                                return AccountViewHolder(binding, onItemClickedListener)
                            }
                        }
                    }
                }
            }
        }
        val message = "Missing required view with ID: " + view.resources.getResourceName(viewId)
        throw NullPointerException(message)
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        val holder = viewHolder as AccountViewHolder
        val account = accounts[position]
        val addressView = holder.addressView
        val selectedId = this.selectedId
        val nameView = holder.nameView
        // The name view shows initials derived from companyName, not the full name; a null
        // companyName gives null text.
        val name = account.companyName?.let { TextFormat.initials(it) }
        val address = account.address?.toAddressString(",\n")

        nameView.text = name
        // Activation is set on every bind, so a recycled view never keeps the activated state of
        // the row it showed before.
        nameView.isActivated = (account.id == selectedId)

        holder.officeView.text = account.companyName
        holder.buildingView.text = account.buildingName
        addressView.text = address
        // The address is visible only on the selected row and only when non-empty: a row with id 5
        // and an address shows it when selectedId is 5, but hides it when selectedId is 7.
        addressView.visibility =
            if (address.isNullOrEmpty() || account.id != selectedId) View.GONE else View.VISIBLE

        holder.itemView.setOnClickListener(
            AccountClickListener(holder, position, account)
        )
    }
}
