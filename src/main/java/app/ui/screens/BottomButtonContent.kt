/*
 * A composable lambda that draws a full-width clickable card showing the shared close button
 * content and calling onRetry when clicked.
 */
package app.ui.screens

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui3.ClickableCard
import kotlin.Function0
import kotlin.Unit

class BottomButtonContent(
    private val onRetry: Function0<Unit>
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        // Full width, with 16dp horizontal and 24dp vertical padding around a 52dp height.
        val modifier = Modifier.fillMaxWidth(1.0f)
            .padding(16.dp, 24.dp).height(52.dp)

        // Because padding is applied before height, the card itself is 52dp tall while its slot
        // takes 100dp (24 + 52 + 24).
        ClickableCard(onClick = onRetry, modifier = modifier, content = TermsComposables.closeButtonLambda)
    }
}
