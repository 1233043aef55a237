package app.navigation.graph

import app.ui.MarketplaceMessageFunction
import surveys.QuestionnaireFragment

internal class BackNavigationCoroutine(
    private val viewModel: QuestionnaireFragment
) {
    suspend operator fun invoke() {
        viewModel.events.trySend(MarketplaceMessageFunction(viewModel, 1))
        // With no request running (a count of 0 or below), loading is hidden and the count is clamped to 0.
        if ((viewModel.loadingCount) <= 0) {
            viewModel.mainActivity?.hideLoading()
            viewModel.loadingCount = 0
            return
        }
        // Calls showLoading only when not already loading.
        if (viewModel.mainActivity?.isLoading() != true) {
            viewModel.mainActivity?.showLoading()
        }
    }
}
