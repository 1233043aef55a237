package app.ui3

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color

/** The colours of a kit button, enabled and disabled: container, content and border. */
@Immutable
data class AppButtonColors(
    val containerColor: Color,
    val contentColor: Color,
    val borderColor: Color,
    val disabledContainerColor: Color,
    val disabledContentColor: Color,
    val disabledBorderColor: Color,
)
