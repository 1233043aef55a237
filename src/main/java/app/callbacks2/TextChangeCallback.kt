/*
 * Clears the description validation error when the text changes. The String cast only checks the
 * payload's type.
 */
package app.callbacks2

class TextChangeCallback(val screen: EventEditorFragment) : (Any?) -> Any? {

    override fun invoke(value: Any?): Any? {
        value as String
        screen.updateValidation(showDescriptionError = false)
        return Unit
    }

}
