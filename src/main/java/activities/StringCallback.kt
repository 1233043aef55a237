package activities

import ui.binding.HomeLayoutBinding

/**
 * Kind 0 ignores the text and only recomputes whether submit is enabled. Any other kind copies the
 * same text into all three labels.
 */
class StringCallback(
    private val target: Any,
    private val kind: Int,
) : (String) -> Unit {

    override fun invoke(o: String) {
        when (kind) {
            0 -> {
                val fragment = target as AttendanceRemarksFragment
                fragment.updateSubmitEnabled()
            }
            else -> {
                val binding = target as HomeLayoutBinding
                val s = o
                binding.tvPrimary.setText(s)
                binding.tvSecondary.setText(s)
                binding.tvTertiary.setText(s)
            }
        }
    }
}
