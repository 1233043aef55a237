package ui.binding

import android.widget.Button
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import com.facebook.shimmer.ShimmerFrameLayout

/**
 * The views of NotificationDetailsFragment that it looks up when it inflates its layout.
 */
class NotificationDetailBinding(
    val root: NestedScrollView,
    val buttonDetails: Button,
    val contentPlaceholder: ShimmerFrameLayout,
    val itemContainer: ConstraintLayout,
    val textViewDate: TextView,
    val textViewMessage: TextView,
    val textViewSubject: TextView
) {
    /* The names NotificationObserver uses for the same views. */
    val contentLayout: ConstraintLayout get() = itemContainer
    val loadingIndicator: ShimmerFrameLayout get() = contentPlaceholder
    val subjectText: TextView get() = textViewSubject
    val dateText: TextView get() = textViewDate
    val messageText: TextView get() = textViewMessage
}
