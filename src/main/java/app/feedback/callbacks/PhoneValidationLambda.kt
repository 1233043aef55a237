/*
 * Tags phoneInput true only for non-blank text that fully matches Patterns.PHONE, refreshes the
 * submit button and returns the flag. Blank input skips the pattern check.
 */
package app.feedback.callbacks

import android.util.Patterns
import ui.binding.FragmentHandymanBinding

class PhoneValidationLambda(val host: HandymanFragment, val binding: FragmentHandymanBinding) : Function1<Any?, Any> {
    override fun invoke(text: Any?): Any {
        val phone = text as String
        val valid = phone.isNotBlank() && Patterns.PHONE.matcher(phone).matches()
        binding.phoneInput.tag = valid
        host.updateSubmitButton()
        return valid
    }
}
