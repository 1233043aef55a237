/*
 * Returns an AnimatedContent body that shows the optional content only when the target state is
 * true, giving it the animated colour and the bodyLarge text style.
 */
package app.ui3

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.graphics.Color
import app.ui3.ProvideContentColorTextStyle

fun animatedContentBody(
    content: (@Composable () -> Unit)?,
    color: State<Color>
): @Composable AnimatedContentScope.(Boolean) -> Unit = { visible ->
    if (visible && content != null) {
        // Reading color.value inside the composable makes it recompose when the colour state
        // changes.
        ProvideContentColorTextStyle(color.value, MaterialTheme.typography.bodyLarge, content)
    }
}
