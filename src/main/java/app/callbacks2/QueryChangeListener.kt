/*
 * Callback that ignores the text it receives and calls EventEditorFragment.updateValidation on the
 * given editor.
 */
package app.callbacks2

class QueryChangeListener(
    private val eventEditor: EventEditorFragment
) : (String) -> Unit {

    override fun invoke(text: String) {
        EventEditorFragment.updateValidation(eventEditor, false, 239)
    }
}
