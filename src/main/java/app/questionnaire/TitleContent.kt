package app.questionnaire

import androidx.compose.material3.ProvideTextStyle
import androidx.compose.runtime.Composable

/** A top bar title: content drawn in AppBarComponents.titleTextStyle. */
class TitleContent(
    @JvmField val content: @Composable () -> Unit
) {
    @Composable
    fun Content() {
        // Every title uses titleTextStyle.
        ProvideTextStyle(AppBarComponents.titleTextStyle, content)
    }
}
