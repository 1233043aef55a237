package ui.binding

import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.core.widget.NestedScrollView
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.material.slider.Slider

/**
 * The views of SmartControlsLightFragment that it looks up when it inflates its layout.
 */
class CardBinding(
    val root: NestedScrollView,
    val cardViewLayout: ConstraintLayout,
    val contentPlaceholder: ShimmerFrameLayout,
    val groupBrightness: Group,
    val imageViewSwitch: ImageView,
    val itemContainer: ConstraintLayout,
    val sliderBrightness: Slider,
    val textViewBrightness: TextView,
    val textViewBrightnessLevel: TextView,
    val textViewState: TextView,
    val textViewTap: TextView,
    val textViewUpdate: TextView
)
