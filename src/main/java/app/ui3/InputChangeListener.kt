/*
 * Reacts to a changed value by kind. Kind 0 sends ErrorChannel a ReviewPromptEvent pairing target
 * with the ErrorStateHolder; any other kind treats target as a TextFieldHolder.
 */
package app.ui3

import binding.TextFieldHolder
import state.ErrorStateHolder

class InputChangeListener(
    val target: Any?,
    val kind: Int,
) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                val errorState = value as ErrorStateHolder
                ErrorChannel.send(
                    ReviewPromptEvent(target, errorState),
                )
            }
            else -> {
                val binding = target as TextFieldHolder
                val text = value as String
                // An empty string disables the button, and one or more characters enable it.
                binding.actionButton.isEnabled = text.length > 0
            }
        }
    }
}
