package app.navigation.graph

import androidx.compose.runtime.Composable

internal class QuestionnaireScreenLambda(
    private val viewModel: QuestionnaireFragment
) {
    @Composable
    operator fun invoke() {
        // The whole screen is drawn by the view model's SurveysScreen.
        viewModel.SurveysScreen()
    }
}
