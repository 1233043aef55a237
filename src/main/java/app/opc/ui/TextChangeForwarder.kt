/*
 * Passes each changed search text unchanged to onSearchTextChanged.
 */
package app.opc.ui

class TextChangeForwarder(
    private val onSearchTextChanged: (String) -> Unit,
) : (String) -> Unit {
    override fun invoke(text: String) =
        onSearchTextChanged(text)
}
