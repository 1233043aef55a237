/*
 * Shows loanable items, each with an image, a name, and an available or not-available label. Rows
 * are inflated from loan_item_item and wrapped in LoanableItemBinding, and the holder caches its
 * views and its context. On each bind it reads the image size from dimension resources, sends two
 * size logs, enqueues a Coil load with the big placeholder, picks the label from
 * availableQuantity, and attaches a LoanableItemClickListener built from this adapter, the
 * position and the item.
 */
package app.ui.list

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.di.DimenRes
import app.di.DrawableRes
import app.di.LayoutIds
import listeners.ItemClickListener
import coil.request.CachePolicy
import com.jalletia.one.obtavo.model.LoanableItemInfo
import rx.EventChannel
import rx.LazyFactory
import ui.binding.LoanableItemBinding
import coil.Coil
import coil.request.ImageRequest

class LoanableItemAdapter(
    private val items: List<LoanableItemInfo>,
    @JvmField val onItemClickedListener: ItemClickListener<LoanableItemInfo>
) : RecyclerView.Adapter<LoanableItemAdapter.LoanableItemViewHolder>() {

    inner class LoanableItemViewHolder(binding: LoanableItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * The context is read once per holder and later used to look up the image dimensions.
         */
        val context = binding.root.context
        val imageView = binding.imageViewItem
        val itemNameView = binding.textViewItem
        val availableView = binding.textViewAvailable
        val unavailableView = binding.textViewNotAvailable
    }

    private val holderCallbacks: EventChannel = LazyFactory.create {}

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: LoanableItemViewHolder, position: Int) {
        val item = items[position]
        with(holder) {
            val imageWidth = context.resources.getDimensionPixelSize(DimenRes.loan_item_width)
            val imageHeight = context.resources.getDimensionPixelSize(DimenRes.loan_item_height)
            holderCallbacks.send(ImageWidthBindLog(imageWidth))
            holderCallbacks.send(ImageHeightBindLog(imageHeight))
            val imagePath = item.imagePath
            val imageLoader = Coil.imageLoader(imageView.context)
            val requestBuilder = ImageRequest.Builder(imageView.context)
            requestBuilder.data(imagePath)
            requestBuilder.target(imageView)
            requestBuilder.placeholder(DrawableRes.image_placeholder_big)
            requestBuilder.error(DrawableRes.image_placeholder_big)
            requestBuilder.size(imageWidth, imageHeight)
            requestBuilder.memoryCachePolicy(CachePolicy.ENABLED)
            // The request runs asynchronously, and the placeholder drawable also stands in when
            // loading fails.
            imageLoader.enqueue(requestBuilder.build())
            itemNameView.text = item.loanItemName
            // A null quantity counts as 0, so it shows not available. For example, 3 shows
            // available, and 0 or any negative value shows not available.
            if ((item.availableQuantity ?: 0) > 0) {
                unavailableView.visibility = View.GONE
                availableView.visibility = View.VISIBLE
            } else {
                unavailableView.visibility = View.VISIBLE
                availableView.visibility = View.GONE
            }
            itemView.setOnClickListener(
                LoanableItemClickListener(
                    this@LoanableItemAdapter,
                    position,
                    item
                )
            )
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LoanableItemViewHolder {
        // The parent supplies layout params, but attachToParent is false because RecyclerView adds
        // the row view itself.
        val itemView = LayoutInflater.from(parent.context)
            .inflate(LayoutIds.loan_item_item, parent, false)

        val binding = LoanableItemBinding.bind(itemView)
        return LoanableItemViewHolder(binding)
    }
}
