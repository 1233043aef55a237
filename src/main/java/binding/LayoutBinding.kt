package binding

import android.view.View

/**
 * Two views shown one at a time, each with its toggle: the show-first and show-second clicks
 * (ClickShowDialogListener, MultiActionClickListener) show one pair and hide the other.
 */
class LayoutBinding(
    @JvmField val firstView: View,
    @JvmField val secondView: View,
    @JvmField val firstToggle: View,
    @JvmField val secondToggle: View
)
