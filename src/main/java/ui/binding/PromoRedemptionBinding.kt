package ui.binding

import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.material.button.MaterialButton

/**
 * The views of PromoRedemptionFragment that it looks up when it inflates its layout.
 */
class PromoRedemptionBinding(
    val root: NestedScrollView,
    val buttonLess: MaterialButton,
    val buttonMore: MaterialButton,
    val buttonRedeem: MaterialButton,
    val buttonTnc: MaterialButton,
    val imageViewRedeemed: ImageView,
    val itemContainer: ConstraintLayout,
    val loading: ShimmerFrameLayout,
    val textViewEstablishment: TextView,
    val textViewIconRedeemed: TextView,
    val textViewIconToRedeem: TextView,
    val textViewLongDescription: TextView,
    val textViewName: TextView,
    val textViewRedemptionDate: TextView,
    val textViewShortDescription: TextView,
    val textViewTransactionId: TextView
)
