/*
 * Each time a watched text changes, re-decides whether the recurring-extension form may be
 * submitted; the new value itself is ignored.
 */
package elrerel

import ui.binding.ElreRelFormBinding

class FormChangeListener(
    private val binding: ElreRelFormBinding,
    private val host: NewRecurringExtensionFragment
) : Function1<String, Unit> {
    override fun invoke(value: String) {
        val missingName = binding.nameField.text?.toString().isNullOrEmpty()
        val missingAhu  = host.getSelectedAhus().isNullOrEmpty()
        val missingFrom = binding.codeField.text?.toString().isNullOrEmpty()
        val missingTo   = binding.noteField.text?.toString().isNullOrEmpty()
        // Submit stays enabled only when all four inputs are present. For example, a fully typed
        // form with a null or empty AHU selection disables it.
        val enabled = !(missingName || missingAhu || missingFrom || missingTo)
        host.setSubmitEnabled(enabled)
    }
}
