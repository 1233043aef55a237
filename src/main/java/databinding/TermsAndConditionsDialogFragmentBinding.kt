package databinding

import android.widget.TextView
import androidx.core.widget.NestedScrollView
import com.google.android.material.button.MaterialButton

/**
 * The views of PromoRedemptionFragment that it looks up when it inflates its layout.
 */
class TermsAndConditionsDialogFragmentBinding(
    val root: NestedScrollView,
    val button: MaterialButton,
    val bodyText: TextView
)
