package app.ui3

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.style.TextDecoration

/**
 * Link styling uses the tertiaryButton style plus an underline set on the Text itself.
 */
fun TextButtonContent2(
    text: String,
): @Composable RowScope.() -> Unit = {
    Text(
        text = text,
        textDecoration = TextDecoration.Underline,
        style = ComponentDefaults.LocalAppColors.current.tertiaryButton,
    )
}
