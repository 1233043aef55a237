/*
 * Navigates to the server error dialog route with the current dialog message as its argument. It
 * does nothing while no message is set.
 */
package app.navigation.graph

import androidx.navigation.NavHostController
import surveys.QuestionnaireFragment

internal class ShowServerErrorCoroutine(
    private val viewModel: QuestionnaireFragment,
    private val navigator: NavHostController
) {
    suspend operator fun invoke() {
        val baseUrl = viewModel.dialogMessage.value ?: return
        navigator.navigate(ServerErrorDialogRoute(baseUrl))
    }
}
