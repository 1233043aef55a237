/*
 * Holds the views of the general feedback form and builds them from its root. inflate creates the
 * layout and hands it to bind, which casts the root and looks up each child by id in constructor
 * order. The three getters are read-only aliases of existing fields, so the type drop-down, place
 * field and details field can be reached under a second name without another lookup.
 */
package ui.binding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import app.feedback.SystemDataDropDown
import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.jalletia.one.R

/** The views of layout general_feedback_form (app.concierge.GeneralFeedbackFragment). */
class FeedbackBinding(
    val root: NestedScrollView,
    val textInputLayoutType: TextInputLayout,
    val textInputDropDownType: SystemDataDropDown,
    val textInputLayoutPlace: TextInputLayout,
    val textInputEditPlace: TextInputEditText,
    val textInputLayoutDetails: TextInputLayout,
    val textInputEditDetails: TextInputEditText,
    val layoutUpload: LinearLayout,
    val textViewGallery: TextView,
    val textViewCamera: TextView,
    val cardViewImage: MaterialCardView,
    val imageViewUpload: ImageView,
    val imageViewRemove: ImageView,
    val submitButton: MaterialButton,
) {
    /** The category drop-down, under the name the submit lambda uses. */
    val selectedSystem: SystemDataDropDown get() = textInputDropDownType
    /** The place-of-visit field, under the name the submit lambda uses. */
    val titleInput: TextInputEditText get() = textInputEditPlace
    /** The details field, under the name the validators use. */
    val messageInput: TextInputEditText get() = textInputEditDetails

    /**
     * Both factories are JvmStatic, so Java callers reach them as FeedbackBinding.inflate and
     * FeedbackBinding.bind.
     */
    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): FeedbackBinding {
            // parent is passed so the inflater builds the root's layout params from the parent's
            // type, and attachToRoot is false so attaching is done by hand on the next line.
            val root = inflater.inflate(R.layout.general_feedback_form, parent, false)
            // If attachToParent is true but parent is null, the safe call adds nothing and a
            // detached binding is still returned.
            if (attachToParent) parent?.addView(root)
            return bind(root)
        }

        /**
         * The cast is the first argument, so a root that is not a NestedScrollView throws a
         * ClassCastException before any lookup. An id that is not found throws a
         * NullPointerException from !! that does not name the id.
         */
        @JvmStatic
        fun bind(view: View): FeedbackBinding = FeedbackBinding(
            view as NestedScrollView,
            view.findViewById(R.id.textInputLayoutType)!!,
            view.findViewById(R.id.textInputDropDownType)!!,
            view.findViewById(R.id.textInputLayoutPlace)!!,
            view.findViewById(R.id.textInputEditPlace)!!,
            view.findViewById(R.id.textInputLayoutDetails)!!,
            view.findViewById(R.id.textInputEditDetails)!!,
            view.findViewById(R.id.layoutUpload)!!,
            view.findViewById(R.id.textViewGallery)!!,
            view.findViewById(R.id.textViewCamera)!!,
            view.findViewById(R.id.cardViewImage)!!,
            view.findViewById(R.id.imageViewUpload)!!,
            view.findViewById(R.id.imageViewRemove)!!,
            view.findViewById(R.id.submitButton)!!,
        )
    }
}
