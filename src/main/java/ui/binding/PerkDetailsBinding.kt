package ui.binding

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.material.button.MaterialButton

/**
 * The views of PerkDetailsFragment that it looks up when it inflates its layout.
 */
class PerkDetailsBinding(
    val root: SwipeRefreshLayout,
    val buttonMoreWithRedeem: MaterialButton,
    val buttonMoreWithoutRedeem: MaterialButton,
    val buttonRedeem: MaterialButton,
    val buttonTnc: MaterialButton,
    val recyclerViewCarousel: RecyclerView,
    val textViewDate: TextView,
    val textViewDescription: TextView,
    val textViewHeader: TextView,
    val textViewLocation: TextView,
    val textViewTime: TextView
)
