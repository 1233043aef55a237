/*
 * Holds the handyman request form's views and builds them from its root. inflate creates the
 * layout and passes it to bind, which casts the root and finds the 16 children by id in
 * constructor order. The getters are read-only aliases, so the scroll view, request-type field and
 * layout, submit button, details field and contact field can be reached under a second name
 * without another lookup.
 */
package ui.binding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.jalletia.one.R

/** The views of layout handyman_request_form (app.feedback.callbacks.HandymanFragment). */
class FragmentHandymanBinding(
    val root: NestedScrollView,
    val textInputLayoutRequestType: TextInputLayout,
    val textInputEditRequestType: TextInputEditText,
    val textInputLayoutDetails: TextInputLayout,
    val textInputEditDetails: TextInputEditText,
    val textInputLayoutContactNumber: TextInputLayout,
    val textInputEditContactNumber: TextInputEditText,
    val layoutUpload: LinearLayout,
    val textViewGallery: TextView,
    val textViewCamera: TextView,
    val cardViewImage: MaterialCardView,
    val imageViewUpload: ImageView,
    val imageViewRemove: ImageView,
    val checkBoxTnc: CheckBox,
    val textViewTnc: TextView,
    val progress: ProgressBar,
    val submitButton: MaterialButton,
) {
    /**
     * nestedScrollView is the root itself, so scrolling through it moves the whole form.
     */
    val nestedScrollView: NestedScrollView get() = root
    /** The request-type field (picked from a popup), under the name its loader uses. */
    val categoryInput: TextInputEditText get() = textInputEditRequestType
    /**
     * categoryLayout is the TextInputLayout around the request-type field that categoryInput
     * names.
     */
    val categoryLayout: TextInputLayout get() = textInputLayoutRequestType
    val submit: MaterialButton get() = submitButton
    /** The details field, under the name its validator and the submit lambda use. */
    val nameInput: TextInputEditText get() = textInputEditDetails
    /** The contact-number field, under the name its validator and the submit lambda use. */
    val phoneInput: TextInputEditText get() = textInputEditContactNumber

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): FragmentHandymanBinding {
            // parent is passed so the root gets layout params matching the parent; a null parent
            // leaves the root without them.
            val root = inflater.inflate(R.layout.handyman_request_form, parent, false)
            // With attachToParent true and a null parent, the safe call skips the add and the
            // binding is still returned.
            if (attachToParent) parent?.addView(root)
            return bind(root)
        }

        /**
         * Arguments run left to right, so the root cast comes first. The first id not found then
         * throws a NullPointerException from !! without naming that id.
         */
        @JvmStatic
        fun bind(view: View): FragmentHandymanBinding = FragmentHandymanBinding(
            view as NestedScrollView,
            view.findViewById(R.id.textInputLayoutRequestType)!!,
            view.findViewById(R.id.textInputEditRequestType)!!,
            view.findViewById(R.id.textInputLayoutDetails)!!,
            view.findViewById(R.id.textInputEditDetails)!!,
            view.findViewById(R.id.textInputLayoutContactNumber)!!,
            view.findViewById(R.id.textInputEditContactNumber)!!,
            view.findViewById(R.id.layoutUpload)!!,
            view.findViewById(R.id.textViewGallery)!!,
            view.findViewById(R.id.textViewCamera)!!,
            view.findViewById(R.id.cardViewImage)!!,
            view.findViewById(R.id.imageViewUpload)!!,
            view.findViewById(R.id.imageViewRemove)!!,
            view.findViewById(R.id.checkBoxTnc)!!,
            view.findViewById(R.id.textViewTnc)!!,
            view.findViewById(R.id.progress)!!,
            view.findViewById(R.id.submitButton)!!,
        )
    }
}
