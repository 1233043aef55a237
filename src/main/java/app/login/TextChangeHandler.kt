/*
 * Updates a button as text changes, and the kind value decides what type the target has.
 */
package app.login

import ui.binding.FragmentBookingCancellationBinding

class TextChangeHandler(private val target: Any, private val kind: Int) : Function1<String, Unit> {
    override fun invoke(text: String) {
        // Kind 0 ignores the text, while any other kind enables the cancel button only for
        // non-empty text.
        when (kind) {
            0 -> (target as ReloginFragment).updateLoginButtonEnabled()
            else -> (target as FragmentBookingCancellationBinding).buttonCancel.isEnabled = text.isNotEmpty()
        }
    }
}
