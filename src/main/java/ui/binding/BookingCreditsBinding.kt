package ui.binding

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.button.MaterialButton

/**
 * The views of BookingCreditsFragment that it looks up when it inflates its layout.
 */
class BookingCreditsBinding(
    val root: CoordinatorLayout,
    val buttonClose: MaterialButton,
    val fragmentContent: ConstraintLayout,
    val recyclerViewCredits: RecyclerView
)
