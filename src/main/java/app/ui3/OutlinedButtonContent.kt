package app.ui3

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/**
 * The style comes from LocalAppColors secondaryButton. The explicit color argument overrides the
 * style's color.
 */
fun OutlinedButtonContent(
    text: String,
    color: Color,
): @Composable RowScope.() -> Unit = {
    Text(
        text = text,
        color = color,
        style = ComponentDefaults.LocalAppColors.current.secondaryButton,
    )
}
