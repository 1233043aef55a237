package app.navigation.graph

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import material.PageActions

internal class SubmitAnswersCoroutine(
    private val viewModel: QuestionnaireFragment,
    private val scope: CoroutineScope,
    private val repository: PageActions
) {
    suspend operator fun invoke() {
        // Null or empty text shows nothing.
        val baseUrl = viewModel.screenTitle2.value ?: return
        if (baseUrl.isNotEmpty()) {
            scope.launch {
                repository.showMessage(baseUrl)
                // The text is cleared after showMessage returns, so it is shown only once.
                viewModel.screenTitle2.value = null
            }
        }
    }
}
