package components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.runtime.Composable

/**
 * The filter sheet's buttons: a material3 Button in the given colours; without them a text button's
 * colours (the apply button passes the filled primary colours, the clear button its link-coloured label).
 */
object AppButtons {
    @Composable
    fun button(
        onClick: () -> Unit,
        colors: ButtonColors = ButtonDefaults.textButtonColors(),
        content: @Composable RowScope.() -> Unit,
    ) {
        Button(onClick = onClick, colors = colors, content = content)
    }
}
