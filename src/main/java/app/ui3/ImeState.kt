package app.ui3

import android.view.View

/**
 * Holds whether the soft keyboard is open, together with the View it refers to.
 */
data class ImeState(
    val isKeyboardOpen: Boolean,
    val view: View
) {
    /** The form the global layout listener builds: the view first. */
    constructor(view: View, isKeyboardOpen: Boolean) : this(isKeyboardOpen, view)
}
