package ui.binding

import android.widget.TextView
import androidx.core.widget.NestedScrollView
import com.google.android.material.button.MaterialButton

/** The views of layout terms_and_conditions_fragment that app.ui.TermsAndConditionsFragment keeps. */
class TermsAndConditionsBinding(
    val rootView: NestedScrollView,
    val buttonClose: MaterialButton,
    val textViewTnc: TextView,
)
