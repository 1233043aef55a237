/*
 * Shared spacing constants: two unitless Floats and a 2 dp padding on all four sides.
 */
package app.ui3

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.unit.dp

object Spacing {
    val largeSpacing: Float = 24f
    val borderWidth: Float = 1f
    val contentPadding: PaddingValues = PaddingValues(2.dp, 2.dp, 2.dp, 2.dp)
}
