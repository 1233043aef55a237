/*
 * Holds the five text styles of a text field: value, small and big label, placeholder and
 * supporting text.
 */
package app.ui3

import androidx.compose.ui.text.TextStyle

data class TextFieldTextStyles(val value : TextStyle,
                               val smallLabel : TextStyle,
                               val bigLabel : TextStyle,
                               val placeholder : TextStyle,
                               val supportingText : TextStyle)
