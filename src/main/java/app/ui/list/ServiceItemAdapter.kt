/*
 * Renders a fixed list of FmServiceAction entries, each row showing the entry's drawable and text.
 * Every bind sends a SubjectLogSupplier built from the item and a constant to eventChannel before
 * it sets the views. Clicks go to a ClickAction holding this adapter and the item.
 */
package app.ui.list

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ble.ui.ClickAction
import app.di.LayoutIds
import com.jalletia.one.view.fragment.community.market.chat.SubjectLogSupplier
import rx.EventChannel
import rx.LazyFactory
import ui.binding.FmServiceItemBinding

class ServiceItemAdapter(private val items: ArrayList<FmServiceAction>) :
    RecyclerView.Adapter<ServiceItemAdapter.ServiceItemViewHolder>() {

    class ServiceItemViewHolder(binding: FmServiceItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        val image = binding.imageViewItem
        val name = binding.textViewName
        val container = binding.layoutContainer
    }

    private val eventChannel: EventChannel = LazyFactory.create {}

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: ServiceItemViewHolder, position: Int) {
        val item = items[position]
        eventChannel.send(SubjectLogSupplier(item, 2))
        // The drawable is set directly from the item, so no asynchronous loading takes place.
        holder.image.setImageDrawable(item.image)
        holder.name.text = item.text
        // The listener goes on layoutContainer rather than on itemView, and it is replaced on each
        // bind so it carries the current item.
        holder.container.setOnClickListener(ClickAction(this, item))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ServiceItemViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(LayoutIds.fm_service_item, parent, false)
        val binding = FmServiceItemBinding.bind(view)
        return ServiceItemViewHolder(binding)
    }

}
