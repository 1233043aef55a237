/*
 * Lists invitations for one event, each row showing the guest's full name and the accept date and
 * time through the date_at_time string. eventId is kept on the adapter next to
 * onItemClickedListener, whose type takes a pair of a Long and an invitation. Each row's click
 * goes to an InvitationClickListener built from this adapter, the position and the item.
 */
package app.ui.list

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.di.LayoutIds
import res.StringResIds
import app.di.ViewIds
import listeners.ItemClickListener
import com.jalletia.one.event.model.InvitationDetails

class GuestAdapter(
    @JvmField val eventId: Long,
    private val items: List<InvitationDetails>,
    @JvmField val onItemClickedListener: ItemClickListener<Pair<Long, InvitationDetails>>
) : RecyclerView.Adapter<GuestAdapter.GuestViewHolder>() {

    class GuestViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * The !! makes a layout without these ids fail when the holder is created, not later
         * during a bind.
         */
        val fullNameView: TextView = itemView.findViewById(ViewIds.textViewFullName)!!
        val dateView: TextView = itemView.findViewById(ViewIds.textViewDate)!!
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: GuestViewHolder, position: Int) {
        val item = items[position]
        holder.fullNameView.text = item.fullName
        holder.dateView.text = holder.dateView.context.getString(
            StringResIds.date_at_time,
            item.dateAccepted,
            item.timeAccepted
        )

        // A new listener is set on each bind, so a reused row never keeps an older item.
        holder.itemView.setOnClickListener(
            InvitationClickListener(
                this@GuestAdapter,
                position,
                item
            )
        )
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GuestViewHolder {
        val itemView = LayoutInflater.from(parent.context)
            .inflate(LayoutIds.guest_item, parent, false)
        return GuestViewHolder(itemView)
    }
}
