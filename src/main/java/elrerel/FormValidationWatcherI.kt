package elrerel

import ui.binding.SearchBinding

class FormValidationWatcherI(private val binding: SearchBinding, private val fragment: NewAdHocExtensionFragment) : (String) -> Unit {
    /**
     * Valid only when the unit, at least one AHU and the end time are all present; the passed text
     * is ignored. The end time's own error is then shown or cleared.
     */
    override fun invoke(it: String) {
        val isFormValid = !(binding.keyword.text?.toString().isNullOrEmpty() or
                fragment.getSelectedAhus().isNullOrEmpty() or
                binding.unitInput.text?.toString().isNullOrEmpty())
        fragment.validateInputs(isStartDateSelected = isFormValid, isEndDateSelected = isFormValid, isEndTimeSelected = isFormValid)
    }
}
