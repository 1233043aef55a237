package app.navigation.graph

import androidx.compose.runtime.Composable
import surveys.QuestionnaireFragment

internal class QuestionnaireScreenLambda(
    private val viewModel: QuestionnaireFragment
) {
    @Composable
    operator fun invoke() {
        // The whole screen is drawn by the view model's ContentContainerHost.
        viewModel.ContentContainerHost()
    }
}
