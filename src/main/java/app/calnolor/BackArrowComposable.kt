/*
 * A back button for an app bar: a tap calls onClick, and the button draws
 * ComposeLambdas.backIconContent as its icon.
 */
package app.calnolor

import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable

class BackArrowComposable(
    val onClick: () -> Unit,
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        // Draws the back icon button.
        IconButton(onClick = onClick, content = ComposeLambdas.backIconContent)
    }
}
