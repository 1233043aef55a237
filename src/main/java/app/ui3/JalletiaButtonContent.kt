package app.ui3

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ProgressIndicatorDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

class JalletiaButtonContent(
    private val enabled: Boolean,
    private val content: @Composable RowScope.() -> Unit
) {

    @Composable
    operator fun invoke(scope: RowScope) {
        // When enabled is true, content is not composed at all; a spinner of ButtonProgressSize
        // takes its place.
        if (enabled) {
            // A progress indicator replaces the button content
            CircularProgressIndicator(
                modifier = Modifier.size(ButtonProgressSize),
                color = ProgressIndicatorDefaults.circularColor,
                strokeWidth = ButtonProgressStrokeWidth,
            )
        } else {
            scope.content()
        }
    }
}
