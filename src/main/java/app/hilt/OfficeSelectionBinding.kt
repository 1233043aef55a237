package app.hilt

import android.widget.Button
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.button.MaterialButton

/**
 * The views of OfficeSelectionFragment (sign_up_office_selection_fragment) that it keeps after
 * looking them up.
 */
class OfficeSelectionBinding(
    val root: ConstraintLayout,
    val buttonCancel: MaterialButton,
    val buttonLinkOffice: Button,
    val recyclerViewOffices: RecyclerView
)
