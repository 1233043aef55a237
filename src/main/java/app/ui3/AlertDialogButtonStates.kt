/*
 * Bundles three StarState values into one value that can be serialized, compared by value and
 * copied.
 */
package app.ui3

import java.io.Serializable

data class AlertDialogButtonStates(
    val primary: StarState,
    val secondary: StarState,
    val tertiary: StarState
) : Serializable
