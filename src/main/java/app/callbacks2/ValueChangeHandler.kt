/*
 * Revalidates the event editor on every text change, ignoring the new text itself.
 */
package app.callbacks2

class ValueChangeHandler(private val host: EventEditorFragment) :
    Function1<String, Unit> {
    override fun invoke(it: String) {
        EventEditorFragment.updateValidation(host, false, 239)
    }
}
