/*
 * Enables both start and end only when the title, the date text and at least one selected AHU are
 * present. The passed string is ignored.
 */
package elrerel

import ui.binding.ElreRelFormBinding

class SearchFormWatcherB(private val binding: ElreRelFormBinding, private val fragment: NewRecurringExtensionFragment) : (String) -> Unit {
    override fun invoke(it: String) {
        val isFormValid = !(binding.titleInput.text?.toString().isNullOrEmpty() or
                fragment.getSelectedAhus().isNullOrEmpty() or
                binding.dateText.text?.toString().isNullOrEmpty())
        fragment.validateForm(startEnabled = isFormValid, endEnabled = isFormValid)
    }
}
