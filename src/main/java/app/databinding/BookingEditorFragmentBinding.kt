/*
 * A binding for the booking editor layout: both inflate overloads end in bind, which finds the
 * title and description inputs under the root and wraps them with it. When an input is missing,
 * bind names that input's id in its error.
 */
package app.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.widget.NestedScrollView
import androidx.viewbinding.ViewBindings
import com.google.android.material.textfield.TextInputEditText
import com.jalletia.one.R

/** View binding of layout booking_editor_fragment (app.booking.ui.BookingEditorFragment): inflate + bind by id. */
class BookingEditorFragmentBinding(
    @JvmField val root: NestedScrollView,
    @JvmField val textInputEditTitle: TextInputEditText,
    @JvmField val textInputEditDescription: TextInputEditText,
) {
    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): BookingEditorFragmentBinding = inflate(inflater, null, false)

        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): BookingEditorFragmentBinding {
            // The view is inflated unattached, so parent only lends layout params; it is added by
            // hand when attachToParent is true.
            val root = inflater.inflate(R.layout.booking_editor_fragment, parent, false)
            if (attachToParent) parent?.addView(root)
            return bind(root)
        }

        @JvmStatic
        fun bind(view: View): BookingEditorFragmentBinding {
            // id always holds the id being looked up, so after an early return@lookup it still
            // names the view that was not found.
            var id = R.id.textInputEditTitle
            run lookup@{
                val textInputEditTitle = ViewBindings.findChildViewById<TextInputEditText>(view, id) ?: return@lookup
                id = R.id.textInputEditDescription
                val textInputEditDescription = ViewBindings.findChildViewById<TextInputEditText>(view, id) ?: return@lookup
                // This is reached only when both lookups succeed; the return leaves bind itself,
                // so the throw below is skipped.
                return BookingEditorFragmentBinding(view as NestedScrollView, textInputEditTitle, textInputEditDescription)
            }
            // Example: when only the description input is absent, id has already moved on to
            // textInputEditDescription, so the message names that id.
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
        }
    }
}
