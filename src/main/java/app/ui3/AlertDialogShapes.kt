/*
 * Groups a named rounded frame shape with the shapes for three dialog buttons.
 */
package app.ui3

import androidx.compose.ui.graphics.Shape
import androidx.compose.foundation.shape.RoundedCornerShape

data class AlertDialogShapes(
    val name: String,
    val frame: RoundedCornerShape,
    val primaryButton: Shape,
    val secondaryButton: Shape,
    val tertiaryButton: Shape
)
