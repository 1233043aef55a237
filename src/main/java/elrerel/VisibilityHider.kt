/*
 * Hides the detail screen's time-overlap warning on every call, whatever value arrives.
 */
package elrerel

import android.view.View
import ui.binding.ElreRelDetailBinding

class VisibilityHider(
    private val binding: ElreRelDetailBinding
) : Function1<String, Unit> {
    override fun invoke(value: String) {
        binding.textViewTimeOverlap.visibility = View.GONE
    }
}
