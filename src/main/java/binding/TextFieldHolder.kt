package binding

import android.view.View

/** A text field's row and its action button: InputChangeListener enables the button while the text is not empty. */
class TextFieldHolder(
    @JvmField val actionButton: View
)
