/*
 * Reacts to new text by kind. Kind 0 ignores the text and recomputes whether the remarks submit
 * button is enabled. Any other kind copies the same text into all three text views of the home
 * layout.
 */
package activities

import ui.binding.HomeLayoutBinding

class StringCallback(
    private val target: Any,
    private val kind: Int,
) : (String) -> Unit {

    override fun invoke(text: String) {
        when (kind) {
            0 -> {
                val fragment = target as AttendanceRemarksFragment
                fragment.updateSubmitEnabled()
            }
            else -> {
                val binding = target as HomeLayoutBinding
                binding.tvPrimary.setText(text)
                binding.tvSecondary.setText(text)
                binding.tvTertiary.setText(text)
            }
        }
    }
}
