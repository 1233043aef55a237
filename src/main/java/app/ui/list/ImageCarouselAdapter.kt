/*
 * Shows one image per URL in a carousel, loading each with Coil into the row's ImageView.
 * onCreateViewHolder inflates community_carousel_item, checks for the card and image views and
 * wraps them in an ImageItemBinding. onBindViewHolder decodes each image at the carousel's
 * dimension size with memory caching on, showing a placeholder while loading and a broken-image
 * drawable on failure or for an empty URL.
 */
package app.ui.list

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import coil.Coil
import coil.request.CachePolicy
import coil.request.ImageRequest
import com.jalletia.one.view.fragment.community.market.chat.ChatAction
import rx.LazyFactory as DeferredValue
import res.R.dimen
import res.R.drawable
import res.R.id
import res.R.layout
import ui.binding.ImageItemBinding
import view.ViewFinder

class ImageCarouselAdapter(
    val imageUrls: List<String>
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    class ImageCarouselViewHolder(binding: ImageItemBinding) :
        RecyclerView.ViewHolder(binding.rootView) {

        /**
         * Taken from the row's root view and used during binding to read the carousel dimensions.
         */
        val context: Context = binding.rootView.context
        val imageView: ImageView = binding.photoView
    }

    override fun getItemCount(): Int {
        return imageUrls.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(
            layout.community_carousel_item, parent, false
        )
        // viewId tracks the last ID checked, so if the card is found but the image view is not,
        // the exception names imageViewItem.
        var viewId = id.cardViewItem
        if ((ViewFinder.findChild(viewId, view) as CardView?) != null) {
            viewId = id.imageViewItem
            val icon = ViewFinder.findChild(viewId, view) as ImageView?
            if (icon != null) {
                // A root that is not a ConstraintLayout throws ClassCastException here rather than
                // the missing-view message.
                val rootLayout = view as ConstraintLayout
                val binding = ImageItemBinding(rootLayout, icon)

                return ImageCarouselViewHolder(binding)
            }
        }
        val resourceName = view.resources.getResourceName(viewId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        val holder = viewHolder as ImageCarouselViewHolder

        val imageUrl = imageUrls[position]
        val imageView = holder.imageView
        val context = holder.context

        // Both sizes are pixel values read from dimension resources, so the request decodes the
        // image at the carousel's size instead of the source size.
        val horizontalSize = context.resources.getDimensionPixelSize(dimen.community_carousel_width)
        val verticalSize = holder.context.resources.getDimensionPixelSize(dimen.community_carousel_height)
        // An empty URL loads nothing and sets the same drawable that a failed load would show.
        if (imageUrl.isNotEmpty()) {
            Coil.imageLoader(imageView.context).enqueue(
                ImageRequest.Builder(imageView.context)
                    .data(imageUrl)
                    .target(imageView)
                    .placeholder(drawable.image_placeholder_big)
                    .error(drawable.broken_image)
                    .size(horizontalSize, verticalSize)
                    .memoryCachePolicy(CachePolicy.ENABLED)
                    .build()
            )

        } else {
            // A request with no data replaces any pending load on this view and ends on the error drawable.
            Coil.imageLoader(imageView.context).enqueue(
                ImageRequest.Builder(imageView.context)
                    .data(null)
                    .target(imageView)
                    .error(drawable.broken_image)
                    .build()
            )
            // The error drawable is also set directly, so the row shows it at once without waiting
            // for the enqueued request.
            imageView.setImageResource(drawable.broken_image)
        }
    }

    init {
        DeferredValue.create(ChatAction(3))
    }
}
