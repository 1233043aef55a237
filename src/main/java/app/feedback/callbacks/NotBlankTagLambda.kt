/*
 * Tags categoryInput with whether the text is non-blank, refreshes the submit button and returns
 * that flag; a non-String argument throws.
 */
package app.feedback.callbacks

import ui.binding.FragmentHandymanBinding

class NotBlankTagLambda(val host: HandymanFragment, val binding: FragmentHandymanBinding) : Function1<Any?, Any> {
    override fun invoke(text: Any?): Any {
        val valid = (text as String).isNotBlank()
        binding.categoryInput.tag = valid
        host.updateSubmitButton()
        return valid
    }
}
