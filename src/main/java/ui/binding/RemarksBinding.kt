package ui.binding

import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import com.google.android.material.textfield.TextInputEditText

/**
 * The views of AttendanceRemarksFragment that it looks up when it inflates its layout.
 */
class RemarksBinding(
    val root: NestedScrollView,
    val buttonSubmit: Button,
    val cardViewImage: CardView,
    val scrollView: NestedScrollView,
    val imageViewRemove: ImageView,
    val imageViewUpload: ImageView,
    val layoutUpload: ConstraintLayout,
    val textInputEditRemarks: TextInputEditText,
    val textViewCamera: TextView,
    val textViewGallery: TextView
)
