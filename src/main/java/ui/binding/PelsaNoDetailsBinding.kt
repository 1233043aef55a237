/*
 * Holds typed references to the views of the community_directory_details_fragment layout, whose
 * root is a SwipeRefreshLayout. inflate creates the layout and passes its root to bind. bind looks
 * up twelve child views by id, in order, and either returns a complete binding or throws, naming
 * the first missing id. The root is exposed twice, as root and as swipeRefreshLayout, and both
 * point at the same view.
 */
package ui.binding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.helper.widget.Flow
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewbinding.ViewBindings
import com.google.android.material.button.MaterialButton
import com.jalletia.one.R

/** View binding of layout community_directory_details_fragment (app.pelsano.details.PelsaNoDetailsFragment): inflate + bind by id. */
class PelsaNoDetailsBinding(
    @JvmField val root: SwipeRefreshLayout,
    @JvmField val swipeRefreshLayout: SwipeRefreshLayout,
    @JvmField val textViewHeader: TextView,
    @JvmField val recyclerViewCarousel: RecyclerView,
    @JvmField val textViewLocation: TextView,
    @JvmField val textViewOpeningHours: TextView,
    @JvmField val textViewContactInfo: TextView,
    @JvmField val textViewWebsite: TextView,
    @JvmField val textViewSocialLinks: TextView,
    @JvmField val flowSocialLinks: Flow,
    @JvmField val buttonFacebook: MaterialButton,
    @JvmField val buttonInstagram: MaterialButton,
    @JvmField val textViewDescription: TextView,
    @JvmField val buttonWayFinder: MaterialButton,
) {
    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): PelsaNoDetailsBinding = inflate(inflater, null, false)

        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): PelsaNoDetailsBinding {
            // Attach is false in the inflater call so that it returns the new root rather than the
            // parent; the parent only shapes the layout params. The root is added below only when
            // attachToParent is true and parent is non-null.
            val root = inflater.inflate(R.layout.community_directory_details_fragment, parent, false)
            if (attachToParent) parent?.addView(root)
            return bind(root)
        }

        @JvmStatic
        fun bind(view: View): PelsaNoDetailsBinding {
            // swipeRefreshLayout is not looked up here because it is the root itself. id starts at
            // the first child, so a failure at any step leaves id on the view that was absent.
            var id = R.id.textViewHeader
            run lookup@{
                val textViewHeader = ViewBindings.findChildViewById<TextView>(view, id) ?: return@lookup
                id = R.id.recyclerViewCarousel
                val recyclerViewCarousel = ViewBindings.findChildViewById<RecyclerView>(view, id) ?: return@lookup
                id = R.id.textViewLocation
                val textViewLocation = ViewBindings.findChildViewById<TextView>(view, id) ?: return@lookup
                id = R.id.textViewOpeningHours
                val textViewOpeningHours = ViewBindings.findChildViewById<TextView>(view, id) ?: return@lookup
                id = R.id.textViewContactInfo
                val textViewContactInfo = ViewBindings.findChildViewById<TextView>(view, id) ?: return@lookup
                id = R.id.textViewWebsite
                val textViewWebsite = ViewBindings.findChildViewById<TextView>(view, id) ?: return@lookup
                id = R.id.textViewSocialLinks
                val textViewSocialLinks = ViewBindings.findChildViewById<TextView>(view, id) ?: return@lookup
                id = R.id.flowSocialLinks
                val flowSocialLinks = ViewBindings.findChildViewById<Flow>(view, id) ?: return@lookup
                id = R.id.buttonFacebook
                val buttonFacebook = ViewBindings.findChildViewById<MaterialButton>(view, id) ?: return@lookup
                id = R.id.buttonInstagram
                val buttonInstagram = ViewBindings.findChildViewById<MaterialButton>(view, id) ?: return@lookup
                id = R.id.textViewDescription
                val textViewDescription = ViewBindings.findChildViewById<TextView>(view, id) ?: return@lookup
                id = R.id.buttonWayFinder
                val buttonWayFinder = ViewBindings.findChildViewById<MaterialButton>(view, id) ?: return@lookup
                // The same root is cast twice to fill both root and swipeRefreshLayout. The cast
                // runs only after all twelve lookups succeed, and a root of another type throws
                // ClassCastException.
                return PelsaNoDetailsBinding(view as SwipeRefreshLayout, view as SwipeRefreshLayout, textViewHeader, recyclerViewCarousel, textViewLocation, textViewOpeningHours, textViewContactInfo, textViewWebsite, textViewSocialLinks, flowSocialLinks, buttonFacebook, buttonInstagram, textViewDescription, buttonWayFinder)
            }
            // Reached only through return@lookup. getResourceName turns the numeric id into its
            // package:type/name form for the message.
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
        }
    }
}
