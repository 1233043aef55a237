/*
 * Enables both start and end only when the title, the owner and at least one selected AHU are
 * present. The passed string is ignored.
 */
package elrerel

import ui.binding.ElreRelFormBinding

class SearchFormWatcherA(private val binding: ElreRelFormBinding, private val fragment: NewRecurringExtensionFragment) : (String) -> Unit {
    override fun invoke(it: String) {
        // `or` does not short-circuit, so all three checks run every time.
        val isFormValid = !(binding.titleInput.text?.toString().isNullOrEmpty() or
                fragment.getSelectedAhus().isNullOrEmpty() or
                binding.ownerInput.text?.toString().isNullOrEmpty())
        fragment.validateForm(startEnabled = isFormValid, endEnabled = isFormValid)
    }
}
