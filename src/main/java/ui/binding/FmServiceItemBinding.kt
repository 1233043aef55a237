/*
 * Binds one service tile: inflate creates the layout, and bind casts its root to LinearLayout and
 * finds the image and name inside it.
 */
package ui.binding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.jalletia.one.R

/** The views of layout fm_service_item (one building-service tile), found by id. */
class FmServiceItemBinding(
    val root: LinearLayout,
    val layoutContainer: LinearLayout,
    val imageViewItem: ImageView,
    val textViewName: TextView,
) {
    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): FmServiceItemBinding {
            val root = inflater.inflate(R.layout.fm_service_item, parent, false)
            if (attachToParent) parent?.addView(root)
            return bind(root)
        }

        @JvmStatic
        fun bind(view: View): FmServiceItemBinding {
            val root = view as LinearLayout
            // The root is passed twice, so layoutContainer and root are the same LinearLayout, and
            // a change through either name affects the whole tile.
            return FmServiceItemBinding(
                root,
                root,
                view.findViewById(R.id.imageViewItem)!!,
                view.findViewById(R.id.textViewName)!!,
            )
        }
    }
}
