package elrerel

import ui.binding.SearchBinding

class FormValidationWatcherG(private val binding: SearchBinding, private val fragment: NewAdHocExtensionFragment) : (String) -> Unit {
    /**
     * Valid only when keyword, owner and at least one AHU are all present; the passed text is
     * ignored. The end date is not picked yet, so its error is not shown.
     */
    override fun invoke(it: String) {
        val isFormValid = !(binding.keyword.text?.toString().isNullOrEmpty() or
                fragment.getSelectedAhus().isNullOrEmpty() or
                binding.ownerInput.text?.toString().isNullOrEmpty())
        fragment.validateWithDefaults(isFormValid, false)
    }
}
