/*
 * Shows a fixed list of facility time slots as cards with an image, the facility name, its
 * capacity and one of two availability labels. On each bind it reads the image size from dimension
 * resources, sends width and height logs to holderCallbacks, and enqueues a Coil request that
 * loads into the card's image view. The adapter never changes the list it is given, so the row
 * count is always its size. A click on a card goes to a TimeSlotClickListener holding this
 * adapter, the position and the item.
 */
package app.ui.list

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.di.DimenRes
import app.di.DrawableRes
import app.di.LayoutIds
import res.StringResIds
import app.di.ViewIds
import listeners.ItemClickListener
import coil.request.CachePolicy
import com.jalletia.one.facility.model.FacilityTimeSlotInfo
import rx.EventChannel
import rx.LazyFactory
import coil.Coil
import coil.request.ImageRequest

class FacilityAdapter(
    private val items: List<FacilityTimeSlotInfo>,
    @JvmField val onItemClickedListener: ItemClickListener<FacilityTimeSlotInfo>
) : RecyclerView.Adapter<FacilityAdapter.FacilityViewHolder>() {

    class FacilityViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val imageView: ImageView = itemView.findViewById(ViewIds.imageViewFacility)
        val nameView: TextView = itemView.findViewById(ViewIds.textViewFacility)
        val capacityView: TextView = itemView.findViewById(ViewIds.textViewCapacity)
        val availableSlotsView: TextView = itemView.findViewById(ViewIds.textViewAvailableTimeslots)
        val alternativeSlotsView: TextView = itemView.findViewById(ViewIds.textViewAlternativeTimeslots)
    }

    private val holderCallbacks: EventChannel = LazyFactory.create {}

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: FacilityViewHolder, position: Int) {
        val item = items[position]
        val itemView = holder.itemView

        with(holder) {
            val context = itemView.context
            // facility may be null. Then the request gets null data, and the name and capacity
            // receive null.
            with(item.facility) {
                val imageWidth = context.resources.getDimensionPixelSize(DimenRes.meetingroom_width)
                val imageHeight =
                    context.resources.getDimensionPixelSize(DimenRes.meetingroom_height)
                holderCallbacks.send(ImageWidthLog(imageWidth))
                holderCallbacks.send(ImageHeightLog(imageHeight))
                val imagePath = this?.imageFile?.fullPath
                val imageLoader = Coil.imageLoader(imageView.context)
                val requestBuilder = ImageRequest.Builder(imageView.context)
                requestBuilder.data(imagePath)
                requestBuilder.target(imageView)
                requestBuilder.placeholder(DrawableRes.meetingroom)
                requestBuilder.error(DrawableRes.meetingroom)
                // The decode size comes from the same dimension resources that were logged, so the
                // bitmap is sized to the card rather than to the source file.
                requestBuilder.size(imageWidth, imageHeight)
                requestBuilder.memoryCachePolicy(CachePolicy.ENABLED)
                // enqueue returns at once, and the image reaches imageView later. The placeholder
                // shows until then, and the meetingroom drawable also shows on error.
                imageLoader.enqueue(requestBuilder.build())
                nameView.text = this?.facilityName
                capacityView.text = context.getString(StringResIds.capacity_pax, this?.capacity)
            }
            // Only an explicit true counts as available. Both false and null show the
            // alternative-slots label.
            if (item.available == true) {
                availableSlotsView.visibility = View.VISIBLE
                alternativeSlotsView.visibility = View.GONE
            } else {
                alternativeSlotsView.visibility = View.VISIBLE
                availableSlotsView.visibility = View.GONE
            }

            itemView.apply {
                // The listener is rebuilt on every bind, so a recycled card carries the current
                // item and position.
                setOnClickListener(TimeSlotClickListener(this@FacilityAdapter, position, item))
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FacilityViewHolder {
        val itemView = LayoutInflater.from(parent.context)
            .inflate(LayoutIds.facility_item, parent, false)
        return FacilityViewHolder(itemView)
    }

}
