package ui.binding

import android.widget.TextView
import androidx.core.widget.NestedScrollView
import com.google.android.material.button.MaterialButton

/** The views of layout terms_and_conditions_fragment that app.ui.TermsAndConditionsFragment keeps. */
class TermsAndConditionsBinding(
    @JvmField val rootView: NestedScrollView,
    @JvmField val buttonClose: MaterialButton,
    @JvmField val textViewTnc: TextView,
)
