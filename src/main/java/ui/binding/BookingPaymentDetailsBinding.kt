package ui.binding

import android.widget.Button
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.core.widget.NestedScrollView
import com.facebook.shimmer.ShimmerFrameLayout

/**
 * The views of BookingPaymentDetailsFragment that it looks up when it inflates its layout.
 */
class BookingPaymentDetailsBinding(
    val root: NestedScrollView,
    val buttonView: Button,
    val shimmer: ShimmerFrameLayout,
    val discountGroup: Group,
    val itemContainer: ConstraintLayout,
    val description: TextView,
    val discount: TextView,
    val discountApplied: TextView,
    val discountCap: TextView,
    val duration: TextView,
    val meetingsBooked: TextView,
    val paymentDate: TextView,
    val paymentMethod: TextView,
    val rates: TextView,
    val subtotal: TextView,
    val tax: TextView,
    val taxPercent: TextView,
    val title: TextView,
    val totalAmount: TextView,
    val totalCharged: TextView,
    val totalChargedComputation: TextView,
    val totalDuration: TextView
)
