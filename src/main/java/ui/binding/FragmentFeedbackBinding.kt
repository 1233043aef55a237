package ui.binding

import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import com.google.android.material.textfield.TextInputEditText
import com.jalletia.one.viewxt.TextInputDropDown

/**
 * The views of FeedbackFragment that it looks up when it inflates its layout.
 */
class FragmentFeedbackBinding(
    val root: NestedScrollView,
    val cardViewImage: CardView,
    val scrollView: NestedScrollView,
    val imageViewRemove: ImageView,
    val imageViewUpload: ImageView,
    val layoutUpload: ConstraintLayout,
    val textInputDropDownType: TextInputDropDown,
    val textInputEditDetails: TextInputEditText,
    val textViewCamera: TextView,
    val textViewGallery: TextView
) {
    /** The category drop-down, under the name the category lambda uses. */
    val categoryDropDown: TextInputDropDown get() = textInputDropDownType
}
