/*
 * Validates the name text: nameInput is tagged with whether the string is non-blank, then the
 * submit button is refreshed and that flag is returned.
 */
package app.feedback.callbacks

import ui.binding.FragmentHandymanBinding

class NotBlankFieldTagLambda(val host: HandymanFragment, val binding: FragmentHandymanBinding) : Function1<Any?, Any> {
    override fun invoke(text: Any?): Any {
        val valid = (text as String).isNotBlank()
        binding.nameInput.tag = valid
        host.updateSubmitButton()
        return valid
    }
}
