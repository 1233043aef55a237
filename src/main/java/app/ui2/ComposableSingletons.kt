/*
 * Holds one shared composable lambda that draws a Divider in a fixed color.
 */
package app.ui2

import androidx.compose.material3.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

object ComposableSingletons {
    val composableLambda: @Composable () -> Unit = {
        Divider(color = Color(0xFFEBEBEB))
    }
}
